/*
 * Receives the result of the add-order request that OrderFragment starts, and updates that form's
 * progress overlay, home button and order list.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.api.response.StatusResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the add-order result for OrderFragment. Both paths hide the overlay and re-enable
 * the home button.
 */
public class OrderCallback implements Callback<StatusResponse> {
    public final OrderFragment form;

    public OrderCallback(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        form.progressLayout.setVisibility(View.GONE);
        form.progressBar.setVisibility(View.GONE);
        form.homeButton.setEnabled(true);
        // The body is read only on an HTTP 2xx; for other codes the overlay is hidden and no
        // message is shown.
        if (response.isSuccessful()) {
            String status = response.body().status;
            // Status "200" shows a confirmation and reloads the orders, and "201" shows the error
            // toast. Any other status value shows nothing.
            if (status.equals("200")) {
                FieldValidator.showToast(form, "Order added successfully", Toast.LENGTH_SHORT);
                OrderFragment.loadOrders(form);
            }
            if (status.equals("201"))
                FieldValidator.showToast(form, "Something went wrong, please try again later", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        form.progressLayout.setVisibility(View.GONE);
        form.progressBar.setVisibility(View.GONE);
        form.homeButton.setEnabled(true);
        // Called when no response arrived, such as when the network is down.
        FieldValidator.showToast(form, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
