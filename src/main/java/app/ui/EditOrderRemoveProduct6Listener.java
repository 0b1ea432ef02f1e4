/*
 * Reverses EditOrderAddProduct6Listener for OrderFragment's sixth row. Data is cleared before the
 * views are toggled.
 */
package app.ui;

import android.view.View;

/**
 * Click handler that empties the product-6 row, hides it and shows its add icon again.
 */
public class EditOrderRemoveProduct6Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderRemoveProduct6Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) { // section six
        // The id is cleared too, so a hidden row keeps no stale selection.
        form.selectedProduct6Id = null;
        // Drops any highlighted dropdown suggestion before the name text is emptied, so no earlier
        // pick remains.
        form.product6NameField.clearListSelection();
        form.product6NameField.setText("");
        form.product6Quantity.setText("");
        // The row is hidden only after its fields are empty, so showing it again starts blank.
        form.product6Layout.setVisibility(View.GONE);
        form.addProduct6Icon.setVisibility(View.VISIBLE);
    }
}
