/*
 * Spinner listener that turns the selected row into a payment label stored on the order form.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the payment type in form.payment. Positions 0–3 must match the spinner's entry order.
 */
public class PaymentTypeListener implements AdapterView.OnItemSelectedListener {
    public final OrderFragment form;

    public PaymentTypeListener(OrderFragment visitFragment){
        form = visitFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 2 stores "Scheme". Any position above 3 leaves form.payment
        // unchanged.
        if(position == 0)
            form.payment = "Regular";
        if(position == 1)
            form.payment = "Advance";
        if(position == 2)
            form.payment = "Scheme";
        if(position == 3)
            form.payment = "Other (check remarks)";
    }

    /**
     * Clearing the selection keeps the last stored label.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
