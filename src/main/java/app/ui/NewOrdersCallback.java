/*
 * Fills OrderFragment's order list from an order-list reply. onResponse hides progress and unlocks
 * homeButton first. It then shows noDataText for a null data list or attaches a new OrdersAdapter
 * to orderList. Non-2xx replies and network failures only show a toast. The only active row action
 * is approve, which opens the edit-order dialog for that row.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.adapter.OrdersAdapter;
import app.api.response.OrderListResponse;
import app.listener.ItemActionListener;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewOrdersCallback implements Callback<OrderListResponse> {
    /**
     * The fragment whose list, progress views and home button the callbacks update.
     */
    public final OrderFragment fragment;

    public NewOrdersCallback(OrderFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.homeButton.setEnabled(true);
        if (response.isSuccessful()) {
            fragment.orderList.setVisibility(View.VISIBLE);
            // Final so the anonymous listener can capture it, and the adapter and dialog then
            // index the same list.
            final ArrayList orders = response.body().data;
            // Only a null list shows noDataText. An empty list still gets an adapter and simply
            // shows no rows.
            if (orders == null) {
                fragment.noDataText.setVisibility(View.VISIBLE);
                fragment.orderList.setVisibility(View.GONE);
            } else {
                fragment.noDataText.setVisibility(View.GONE);
                final OrdersAdapter adapter = new OrdersAdapter(
                        fragment.getActivity(), orders, new ItemActionListener() {

                    @Override
                    public void onView(int position) {

                    }

                    @Override
                    public void onEdit(int position) {

                    }

                    @Override
                    public void onApprove(int position) {

                        // The adapter position indexes directly into orders. For example,
                        // approving the third row passes position 2 together with the whole list.
                        OrderFragment.showEditOrderDialog(fragment, position, orders);
                    }

                    @Override
                    public void onReject(int position) {

                    }

                    @Override
                    public void onRemove(int position) {

                    }

                    @Override
                    public void onDelete(int position) {

                    }

                    @Override
                    public void onItemSelected(int position) {

                    }

                    @Override
                    public void onResult(String value, String field) {

                    }

                    @Override
                    public void onShare(int position) {

                    }
                });
                fragment.orderList.setAdapter(adapter);
            }
        } else {
            // A non-2xx reply leaves the earlier adapter and visibility in place.
            FieldValidator.showToast(fragment, "Response Failure", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<OrderListResponse> call, Throwable throwable) {
        // The same unlock as onResponse, so the home button never stays disabled after a failure.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.homeButton.setEnabled(true);
        FieldValidator.showToast(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
