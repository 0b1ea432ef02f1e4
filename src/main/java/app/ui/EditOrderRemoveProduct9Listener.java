/*
 * Reverses EditOrderAddProduct9Listener for OrderFragment's ninth row. Data is cleared before the
 * views are toggled.
 */
package app.ui;

import android.view.View;

/**
 * Resets product slot 9. It clears the id, name and quantity, hides the row and shows the add icon
 * so the slot can be used again.
 */
public class EditOrderRemoveProduct9Listener implements View.OnClickListener {
    public final OrderFragment screen;

    public EditOrderRemoveProduct9Listener(OrderFragment  orderFragment) {
        this.screen = orderFragment;
    }

    @Override
    public void onClick(View v) {
        // A null id marks the slot as holding no product, even if it is shown again later.
        screen.selectedProduct9Id = null;
        // Drops any highlighted dropdown suggestion before the name text is emptied.
        screen.product9NameField.clearListSelection();
        screen.product9NameField.setText("");
        screen.product9Quantity.setText("");

        screen.product9Layout.setVisibility(View.GONE);
        screen.addProduct9Icon.setVisibility(View.VISIBLE);
    }
}
