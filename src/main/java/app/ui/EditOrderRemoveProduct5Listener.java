/*
 * Reverses EditOrderAddProduct5Listener for OrderFragment's fifth row. Data is cleared before the
 * views are toggled.
 */
package app.ui;

import android.view.View;

/**
 * Empties the product-5 row: drops its selected id, list selection and text, hides the row, and
 * shows its add icon.
 */
public class EditOrderRemoveProduct5Listener implements View.OnClickListener {

    public final OrderFragment form;

    public EditOrderRemoveProduct5Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) { // section five
        // A null id marks the row as holding no product, even if it is shown again later.
        form.selectedProduct5Id = null;
        // Drops any highlighted dropdown suggestion before the name text is emptied.
        form.product5NameField.clearListSelection();
        form.product5NameField.setText("");
        form.product5Quantity.setText("");
        form.product5Layout.setVisibility(View.GONE);
        form.addProduct5Icon.setVisibility(View.VISIBLE);
    }
}
