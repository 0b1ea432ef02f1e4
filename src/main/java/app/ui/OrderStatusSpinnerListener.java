/*
 * Reloads OrderFragment's order list whenever the status spinner changes. Position 0 goes through
 * OrderFragment.loadOrders, position 1 fetches pending orders and position 2 approved orders, each
 * with its own callback. Any other position starts no request.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.api.ApiService;
import app.util.FieldValidator;

public class OrderStatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final OrderFragment form;

    public OrderStatusSpinnerListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        if(position==0){
            OrderFragment.loadOrders(form);
        }

        if(position==1){
            // Progress is shown before the request, and the callback is expected to hide it again.
            form.progressLayout.setVisibility(View.VISIBLE);
            form.progressBar.setVisibility(View.VISIBLE);

            ApiService apiService = FieldValidator.createService(form.homeButton, false, ApiService.class);
            // A missing user_id in preferences is sent as the literal "No user_id".
            apiService.getPendingOrders(form.preferences.getString("user_id", "No user_id")).enqueue(new PendingOrdersCallback(form));
        }

        if(position==2){
            form.progressLayout.setVisibility(View.VISIBLE);
            form.progressBar.setVisibility(View.VISIBLE);

            ApiService apiService= FieldValidator.createService(form.homeButton, false, ApiService.class);
            // The service is built with homeButton the same way as for position 1, and only the
            // endpoint and the callback differ.
            apiService.getApprovedOrders(form.preferences.getString("user_id", "No user_id")).enqueue(new ApprovedOrdersCallback(form));
        }
    }

    /**
     * Nothing is reloaded when the selection clears, so the list keeps its current rows.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
