/*
 * Empties OrderFragment's third product row, then hides it and shows its add icon, reversing
 * EditOrderAddProduct3Listener.
 */
package app.ui;

import android.view.View;

public class EditOrderRemoveProduct3Listener implements View.OnClickListener {
    public final OrderFragment fragment;

    public EditOrderRemoveProduct3Listener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The id is cleared along with the text, so the hidden row keeps no earlier selection.
        fragment.selectedProduct3Id = null;
        fragment.product3NameField.clearListSelection();
        fragment.product3NameField.setText("");
        fragment.product3Quantity.setText("");
        fragment.product3Layout.setVisibility(View.GONE);
        fragment.addProduct3Icon.setVisibility(View.VISIBLE);
    }
}
