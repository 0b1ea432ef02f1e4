package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the payment type in form.extraText2. Positions 0–3 must match the spinner's entry order.
 */
public class PaymentTypeListener implements AdapterView.OnItemSelectedListener {
    public final OrderFragment form;

    public PaymentTypeListener(OrderFragment visitFragment){
        form = visitFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Any other position keeps the previous value.
        if(position == 0)
            form.extraText2 = "Regular";
        if(position == 1)
            form.extraText2 = "Advance";
        if(position == 2)
            form.extraText2 = "Scheme";
        if(position == 3)
            form.extraText2 = "Other (check remarks)";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
