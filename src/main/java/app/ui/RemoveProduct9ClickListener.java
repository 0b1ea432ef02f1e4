/*
 * Click handler that empties product row nine of OrderFragment, hides the row and shows its add
 * icon again.
 */
package app.ui;

import android.view.View;

public class RemoveProduct9ClickListener implements View.OnClickListener {
    public final OrderFragment fragment;

    @Override
    public void onClick(View view) {
        // Nulling the id makes submit treat row nine as unselected, so it skips that row's
        // quantity check.
        fragment.selectedProduct9Id = null;
        // clearListSelection drops any highlighted dropdown entry before the name text is cleared.
        fragment.product9NameField.clearListSelection();
        fragment.product9NameField.setText("");
        fragment.product9Quantity.setText("");
        fragment.product9Layout.setVisibility(View.GONE);
        // The add icon becomes visible again so the emptied row can be reopened.
        fragment.addProduct9Icon.setVisibility(View.VISIBLE);
    }

    public RemoveProduct9ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }
}
