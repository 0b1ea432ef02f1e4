/*
 * Reveals OrderFragment's second product row: the name field takes focus, the add icon hides and
 * the row shows. EditOrderRemoveProduct2Listener reverses this.
 */
package app.ui;

import android.view.View;

public class EditOrderAddProduct2Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderAddProduct2Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product2NameField.requestFocus();
        form.addProduct2Icon.setVisibility(View.GONE);
        form.product2Layout.setVisibility(View.VISIBLE);
    }
}
