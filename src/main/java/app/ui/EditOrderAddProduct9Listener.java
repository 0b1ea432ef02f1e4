/*
 * Reveals OrderFragment's ninth product row: the name field takes focus, the add icon hides and
 * the row shows. EditOrderRemoveProduct9Listener reverses this.
 */
package app.ui;

import android.view.View;

public class EditOrderAddProduct9Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderAddProduct9Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product9NameField.requestFocus();
        form.addProduct9Icon.setVisibility(View.GONE);
        form.product9Layout.setVisibility(View.VISIBLE);
    }
}
