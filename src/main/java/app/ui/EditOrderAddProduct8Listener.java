/*
 * Reveals OrderFragment's eighth product row: the name field takes focus, the add icon hides and
 * the row shows. EditOrderRemoveProduct8Listener reverses this.
 */
package app.ui;

import android.view.View;

public class EditOrderAddProduct8Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderAddProduct8Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product8NameField.requestFocus();
        form.addProduct8Icon.setVisibility(View.GONE);
        form.product8Layout.setVisibility(View.VISIBLE);
    }
}
