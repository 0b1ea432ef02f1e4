/*
 * Clears OrderFragment's row-four product fields when that row's remove control is clicked.
 */
package app.ui;

import android.view.View;

/**
 * Click handler that empties the product-4 row, hides it and shows its add icon again.
 */
public class RemoveProduct4ClickListener implements View.OnClickListener {

    /**
     * Fragment whose row-four id, name field, quantity field, layout and add icon this handler
     * resets.
     */
    public final OrderFragment form;

    public RemoveProduct4ClickListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) { // section four
        // The id is cleared too, so a hidden row keeps no stale selection.
        form.selectedProduct4Id = null;
        // After this, UpdateOrderClickListener sees a null id, blanks this row's quantity and
        // sends it empty.
        form.product4NameField.clearListSelection();
        form.product4NameField.setText("");
        form.product4Quantity.setText("");
        form.product4Layout.setVisibility(View.GONE);
        form.addProduct4Icon.setVisibility(View.VISIBLE);
    }
}
