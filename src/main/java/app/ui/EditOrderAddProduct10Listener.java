/*
 * Reveals OrderFragment's tenth product row: the name field takes focus, the add icon hides and
 * the row shows. EditOrderRemoveProduct10Listener reverses this.
 */
package app.ui;

import android.view.View;

public class EditOrderAddProduct10Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderAddProduct10Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product10NameField.requestFocus();
        form.addProduct10Icon.setVisibility(View.GONE);
        form.product10Layout.setVisibility(View.VISIBLE);
    }
}
