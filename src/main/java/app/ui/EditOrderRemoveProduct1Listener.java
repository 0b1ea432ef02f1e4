/*
 * Empties OrderFragment's first product row: its selected id, dropdown selection, name and
 * quantity. Unlike rows two to ten, this row stays visible and has no add icon to restore.
 */
package app.ui;

import android.view.View;

public class EditOrderRemoveProduct1Listener implements View.OnClickListener {
    public final OrderFragment fragment;

    public EditOrderRemoveProduct1Listener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedProduct1Id = null;
        fragment.product1NameField.clearListSelection();
        fragment.product1NameField.setText("");
        fragment.product1Quantity.setText("");
    }
}
