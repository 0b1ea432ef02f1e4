/*
 * Handles the remove click for product row seven in OrderFragment.
 */
package app.ui;

import android.view.View;

/**
 * Resets product slot 7. It clears the id, name and quantity, hides the row and shows the add icon
 * so the slot can be used again.
 */
public class RemoveProduct7ClickListener implements View.OnClickListener {

    /**
     * Fragment that holds the row-seven fields. This field is named screen, while most sibling
     * handlers call theirs fragment or form.
     */
    public final OrderFragment screen;

    public RemoveProduct7ClickListener(OrderFragment orderFragment) {
        this.screen = orderFragment;
    }

    @Override
    public void onClick(View v) {
        // A null id lets UpdateOrderClickListener skip row seven's quantity check and blank its
        // quantity before sending.
        screen.selectedProduct7Id = null;
        screen.product7NameField.clearListSelection();
        screen.product7NameField.setText("");
        screen.product7Quantity.setText("");
        // The other rows' selections and views are left as they are.
        screen.product7Layout.setVisibility(View.GONE);
        screen.addProduct7Icon.setVisibility(View.VISIBLE);
    }
}
