/*
 * Clears OrderFragment's row-five product fields when that row's remove control is clicked.
 */
package app.ui;

import android.view.View;

/**
 * Click handler that empties the product-5 row, hides it and shows its add icon again.
 */
public class RemoveProduct5ClickListener implements View.OnClickListener {

    /**
     * Fragment whose row-five id, name field, quantity field, layout and add icon this handler
     * resets.
     */
    public final OrderFragment form;

    public RemoveProduct5ClickListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) { // section five
        // The id is cleared too, so a hidden row keeps no stale selection.
        form.selectedProduct5Id = null;
        // Only row five is touched, so the selections and quantities in other rows stay as they
        // were.
        form.product5NameField.clearListSelection();
        form.product5NameField.setText("");
        form.product5Quantity.setText("");
        form.product5Layout.setVisibility(View.GONE);
        form.addProduct5Icon.setVisibility(View.VISIBLE);
    }
}
