/*
 * Retrofit callback for the order list in OrderFragment. The success path hands the same orders
 * list both to a new OrdersAdapter and to the row listener, so a position reported by the adapter
 * indexes the list it is showing. The failure message goes through FieldValidator.showToast with
 * the fragment, as in the expense callback.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.adapter.OrdersAdapter;
import app.api.response.OrderListResponse;
import app.listener.ItemActionListener;
import app.util.FieldValidator;

/**
 * Fills the order list from the order list response. Every outcome hides the progress views and
 * re-enables the home button.
 */
public class ApprovedOrdersCallback implements retrofit2.Callback<OrderListResponse> { public final OrderFragment visitForm;
    public ApprovedOrdersCallback(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onResponse(retrofit2.Call<OrderListResponse> call, retrofit2.Response<OrderListResponse> response) {
        visitForm.progressLayout.setVisibility(View.GONE);
        visitForm.progressBar.setVisibility(View.GONE);
        // homeButton here, where the expense and attendance callbacks re-enable menuButton.
        visitForm.homeButton.setEnabled(true);

        if (response.isSuccessful()) {
            // Shown before the null check, then hidden again in the null branch.
            visitForm.orderList.setVisibility(View.VISIBLE);

            // A null list shows the no-data text. An empty but non-null list gets an adapter with
            // no rows and no message.
            final ArrayList orders = response.body().data;
            // The list is a raw ArrayList held in a final local, so the anonymous listener below
            // can capture it.
            if (orders == null) {
                visitForm.noDataText.setVisibility(View.VISIBLE);
                visitForm.orderList.setVisibility(View.GONE);
            } else {
                visitForm.noDataText.setVisibility(View.GONE);
                // Only onReject acts: it opens the edit-order dialog for that position, taken from
                // this same list.
                OrdersAdapter adapter = new OrdersAdapter(visitForm.getActivity(), orders, new ItemActionListener() {
                    @Override
                    public void onItemSelected(int position) {
                    }

                    @Override
                    public void onResult(String reason, String extra) {
                    }

                    @Override
                    public void onView(int position) {
                    }

                    @Override
                    public void onEdit(int position) {
                    }

                    @Override
                    public void onApprove(int position) {
                    }

                    @Override
                    public void onReject(int position) {
                        // position comes from the adapter built on orders, so it indexes this very
                        // list and not a later reload.
                        OrderFragment.showEditOrderDialog(visitForm, position, orders);
                    }

                    @Override
                    public void onDelete(int position) {
                    }

                    @Override
                    public void onShare(int position) {
                    }

                    @Override
                    public void onRemove(int position) {
                    }
                });
                // A new adapter replaces the old one on every successful load, so the previous
                // adapter and its listener are dropped from the view.
                visitForm.orderList.setAdapter(adapter);
            }
        } else {
            // On a non-success response the list visibility is left unchanged and only the message
            // is shown.
            FieldValidator.showToast(visitForm, "Response Failure", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<OrderListResponse> call, Throwable t) {
        visitForm.progressLayout.setVisibility(View.GONE);
        visitForm.progressBar.setVisibility(View.GONE);
        visitForm.homeButton.setEnabled(true);

        FieldValidator.showToast(visitForm, "Please check your internet connection", Toast.LENGTH_SHORT);
    }

}
