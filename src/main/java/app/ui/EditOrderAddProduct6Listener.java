/*
 * Reveals OrderFragment's sixth product row: the name field takes focus, the add icon hides and
 * the row shows. EditOrderRemoveProduct6Listener reverses this.
 */
package app.ui;

import android.view.View;

public class EditOrderAddProduct6Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderAddProduct6Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product6NameField.requestFocus();
        form.addProduct6Icon.setVisibility(View.GONE);
        form.product6Layout.setVisibility(View.VISIBLE);
    }
}
