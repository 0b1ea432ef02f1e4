/*
 * Handles the reply to an order update on OrderFragment. Both paths first hide the progress views
 * and re-enable the home button. On a successful reply, status "200" shows success and reloads the
 * list through the static OrderFragment.loadOrders, while "201" shows a retry message. Any other
 * status, or an unsuccessful reply, shows no message. A failed call shows a connection message.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.api.response.StatusResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderUpdateCallback implements Callback<StatusResponse> {
    private final OrderFragment ordersFragment;

    public OrderUpdateCallback(OrderFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        ordersFragment.progressLayout.setVisibility(View.GONE);
        ordersFragment.progressBar.setVisibility(View.GONE);
        ordersFragment.homeButton.setEnabled(true);
        if (response.isSuccessful()) {
            String status = response.body().status;
            if (status.equals("200")) {
                FieldValidator.showToast(ordersFragment, "Order updated successfully", Toast.LENGTH_SHORT);
                OrderFragment.loadOrders(ordersFragment);
            }
            if (status.equals("201")) {
                FieldValidator.showToast(ordersFragment, "Something went wrong, please try again later", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        ordersFragment.progressLayout.setVisibility(View.GONE);
        ordersFragment.progressBar.setVisibility(View.GONE);
        ordersFragment.homeButton.setEnabled(true);
        FieldValidator.showToast(ordersFragment, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
