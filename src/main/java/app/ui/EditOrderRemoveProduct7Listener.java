/*
 * Reverses EditOrderAddProduct7Listener for OrderFragment's seventh row. Data is cleared before
 * the views are toggled.
 */
package app.ui;

import android.view.View;

/**
 * Click handler that empties the product-7 row, hides it and shows its add icon again.
 */
public class EditOrderRemoveProduct7Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderRemoveProduct7Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // The id is cleared too, so a hidden row keeps no stale selection.
        form.selectedProduct7Id = null;
        // Drops any highlighted dropdown suggestion before the name text is emptied, so no earlier
        // pick remains.
        form.product7NameField.clearListSelection();
        form.product7NameField.setText("");
        form.product7Quantity.setText("");
        // The row is hidden only after its fields are empty, so showing it again starts blank.
        form.product7Layout.setVisibility(View.GONE);
        form.addProduct7Icon.setVisibility(View.VISIBLE);
    }
}
