/*
 * Reveals OrderFragment's seventh product row: the name field takes focus, the add icon hides and
 * the row shows. EditOrderRemoveProduct7Listener reverses this.
 */
package app.ui;

import android.view.View;

public class EditOrderAddProduct7Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderAddProduct7Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product7NameField.requestFocus();
        form.addProduct7Icon.setVisibility(View.GONE);
        form.product7Layout.setVisibility(View.VISIBLE);
    }
}
