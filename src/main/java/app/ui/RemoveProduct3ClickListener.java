/*
 * Clears OrderFragment's row-three product fields when that row's remove control is clicked.
 */
package app.ui;

import android.view.View;

/**
 * Click handler that empties the product-3 row, hides it and shows its add icon again.
 */
public class RemoveProduct3ClickListener implements View.OnClickListener {

    /**
     * Fragment whose row-three id, name field, quantity field, layout and add icon this handler
     * resets.
     */
    public final OrderFragment form;

    public RemoveProduct3ClickListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // The id is cleared too, so a hidden row keeps no stale selection.
        form.selectedProduct3Id = null;
        // The name and quantity are emptied as well, so a reopened row starts blank instead of
        // showing the old text.
        form.product3NameField.clearListSelection();
        form.product3NameField.setText("");
        form.product3Quantity.setText("");
        form.product3Layout.setVisibility(View.GONE);
        form.addProduct3Icon.setVisibility(View.VISIBLE);
    }
}
