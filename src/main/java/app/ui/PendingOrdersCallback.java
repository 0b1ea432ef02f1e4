/*
 * Retrofit callback for OrderFragment's order list request. Either outcome hides the progress
 * overlay and enables the home button. On success it builds an OrdersAdapter over the returned
 * data list. The approve action is the only row action wired up. It passes the fragment, the row
 * index and that same list to OrderFragment.showEditOrderDialog, so the index only has meaning
 * against this list.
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

/**
 * Receives the OrderListResponse for OrderFragment and fills its order list, or shows the no-data
 * text.
 */
public class PendingOrdersCallback implements Callback<OrderListResponse> {
    /**
     * Set once in the constructor. This callback uses only its views and its static dialog helper.
     */
    public final OrderFragment fragment;

    @Override
    public void onFailure(Call<OrderListResponse> call, Throwable t) {
        // Both outcomes hide the overlay and re-enable the home button first, so neither leaves
        // the screen blocked.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        // Enabling happens on every outcome, so the button can be used again after a failed
        // request.
        fragment.homeButton.setEnabled(true);
        FieldValidator.showToast(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
    }

    @Override
    public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.homeButton.setEnabled(true);
        if (response.isSuccessful())
        {
            fragment.orderList.setVisibility(View.VISIBLE);
            // This is a raw list, so its element types are not checked here. The same untyped list
            // goes to both the adapter and the edit dialog. As with the expense callbacks, a
            // successful reply is assumed to have a body.
            final ArrayList orders = response.body().data;
            // Only a null data list counts as no data. An empty non-null list still gets an
            // adapter.
            if (orders == null)
            {
                fragment.noDataText.setVisibility(View.VISIBLE);
                fragment.orderList.setVisibility(View.GONE);
            }
            else
            {
                fragment.noDataText.setVisibility(View.GONE);
                // Only onApprove does anything. It opens the edit dialog for the tapped row and
                // passes the same orders list the adapter shows, so the index lines up.
                OrdersAdapter adapter = new OrdersAdapter(fragment.getActivity(), orders, new ItemActionListener() {
                    @Override
                    public void onItemSelected(int index) {

                    }

                    @Override
                    public void onResult(String status, String resultMsg) {

                    }

                    @Override
                    public void onEdit(int index) {

                    }

                    @Override
                    public void onDelete(int index) {

                    }

                    @Override
                    public void onView(int index) {

                    }

                    @Override
                    public void onApprove(int index) {
                        // orders is final so the anonymous listener can capture it. Each later
                        // load builds a new adapter with its own list, so rows from a new load
                        // never index an older list.
                        OrderFragment.showEditOrderDialog(fragment, index, orders);
                    }

                    @Override
                    public void onReject(int index) {

                    }

                    @Override
                    public void onShare(int index) {

                    }

                    @Override
                    public void onRemove(int index) {

                    }
                });
                // The adapter stays local here, while the expense callbacks keep theirs in a
                // fragment field. Only the list view holds a reference to it.
                fragment.orderList.setAdapter(adapter);
            }
        }
        else
        {
            // An unsuccessful response only shows a toast, and the list keeps what it showed
            // before.
            FieldValidator.showToast(fragment, "Response Failure", Toast.LENGTH_SHORT);
        }
    }

    public PendingOrdersCallback(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
