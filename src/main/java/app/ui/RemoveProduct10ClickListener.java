/*
 * Click handler that empties product row ten of OrderFragment, hides the row and shows its add
 * icon again.
 */
package app.ui;

import android.view.View;

public class RemoveProduct10ClickListener implements View.OnClickListener {
    public final OrderFragment fragment;

    @Override
    public void onClick(View view) {
        // Nulling the id makes submit treat row ten as unselected, so it skips that row's quantity
        // check.
        fragment.selectedProduct10Id = null;
        // clearListSelection drops any highlighted dropdown entry before the typed name is
        // cleared.
        fragment.product10NameField.clearListSelection();
        fragment.product10NameField.setText("");
        fragment.product10Quantity.setText("");
        fragment.product10Layout.setVisibility(View.GONE);
        // With the add icon visible again, the user can reopen the row from an empty state.
        fragment.addProduct10Icon.setVisibility(View.VISIBLE);
    }

    public RemoveProduct10ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
