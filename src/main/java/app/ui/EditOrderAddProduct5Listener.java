/*
 * Reveals OrderFragment's fifth product row: the name field takes focus, the add icon hides and
 * the row shows. EditOrderRemoveProduct5Listener reverses this.
 */
package app.ui;

import android.view.View;

public class EditOrderAddProduct5Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderAddProduct5Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product5NameField.requestFocus();
        form.addProduct5Icon.setVisibility(View.GONE);
        form.product5Layout.setVisibility(View.VISIBLE);
    }
}
