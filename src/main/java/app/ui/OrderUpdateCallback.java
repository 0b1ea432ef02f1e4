package app.ui;

import android.view.View;

import app.api.response.StatusResponse;
import common.util.FieldValidator;
import g.d_2;
import g.f_2;
import g.g0;

/**
 * Handles the reply to an order update. Both paths first hide progress and re-enable homeButton
 * before any message.
 */
public class OrderUpdateCallback implements f_2<StatusResponse> {
    private final OrderFragment ordersFragment;

    public OrderUpdateCallback(OrderFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @Override
    public void a(d_2<StatusResponse> call, g0<StatusResponse> response) {
        ordersFragment.progressLayout.setVisibility(View.GONE);
        ordersFragment.progressBar.setVisibility(View.GONE);
        ordersFragment.homeButton.setEnabled(true);
        if (response.a()) {
            String status = response.b.statusCode;
            // "200" shows success and refreshes the order list. "201" shows a retry message. Other
            // codes show nothing.
            if (status.equals("200")) {
                FieldValidator.showMessage(ordersFragment, "Order updated successfully", 0);
                OrderFragment.refreshOrders(ordersFragment);
            }
            if (status.equals("201")) {
                FieldValidator.showMessage(ordersFragment, "Something went wrong, please try again later", 0);
            }
        }
    }

    @Override
    public void a(d_2<StatusResponse> call, Throwable t) {
        ordersFragment.progressLayout.setVisibility(View.GONE);
        ordersFragment.progressBar.setVisibility(View.GONE);
        ordersFragment.homeButton.setEnabled(true);
        FieldValidator.showMessage(ordersFragment, "Please check your internet connection", 0);
    }
}
