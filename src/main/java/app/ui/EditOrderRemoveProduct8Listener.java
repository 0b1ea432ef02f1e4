/*
 * Reverses EditOrderAddProduct8Listener for OrderFragment's eighth row. Data is cleared before the
 * views are toggled.
 */
package app.ui;

import android.view.View;

/**
 * Resets product slot 8. It clears the id, name and quantity, hides the row and shows the add icon
 * so the slot can be used again.
 */
public class EditOrderRemoveProduct8Listener implements View.OnClickListener {
    public final OrderFragment screen;

    public EditOrderRemoveProduct8Listener(OrderFragment orderFragment) {
        this.screen = orderFragment;
    }

    @Override
    public void onClick(View v) {
        // A null id marks the slot as holding no product, even if it is shown again later.
        screen.selectedProduct8Id = null;

        // Drops any highlighted dropdown suggestion before the name text is emptied.
        screen.product8NameField.clearListSelection();
        screen.product8NameField.setText("");
        screen.product8Quantity.setText("");
        screen.product8Layout.setVisibility(View.GONE);
        screen.addProduct8Icon.setVisibility(View.VISIBLE);
    }
}
