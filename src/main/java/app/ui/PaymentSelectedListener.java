/*
 * Turns the payment spinner's selected position into a text label stored in OrderFragment.payment,
 * which UpdateOrderClickListener later reads and sends with the order update.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class PaymentSelectedListener implements AdapterView.OnItemSelectedListener {

    public final OrderFragment form;

    public PaymentSelectedListener(OrderFragment form) {
        this.form = form;
    }

    /**
     * Positions 0 to 3 map in spinner order. Any other position leaves payment unchanged, so
     * position 4 keeps the previous label.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        if(position==0){
            form.payment="Regular";
        }

        if(position==1){
            form.payment="Advance";
        }

        if(position==2){
            form.payment="Scheme";
        }

        if(position==3){
            form.payment="Other (check remarks)";
        }
    }

    /**
     * Clearing the selection keeps the last label that was written.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
