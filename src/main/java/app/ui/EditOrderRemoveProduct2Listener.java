/*
 * Empties OrderFragment's second product row, then hides it and shows its add icon, reversing
 * EditOrderAddProduct2Listener.
 */
package app.ui;

import android.view.View;

public class EditOrderRemoveProduct2Listener implements View.OnClickListener {
    public final OrderFragment fragment;

    public EditOrderRemoveProduct2Listener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The id is cleared along with the text, so the hidden row keeps no earlier selection.
        fragment.selectedProduct2Id = null;
        fragment.product2NameField.clearListSelection();
        fragment.product2NameField.setText("");
        fragment.product2Quantity.setText("");
        fragment.product2Layout.setVisibility(View.GONE);
        fragment.addProduct2Icon.setVisibility(View.VISIBLE);
    }
}
