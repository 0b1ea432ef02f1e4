/*
 * Click handler for OrderFragment's third add icon. It only toggles views and focuses the name
 * field, and leaves selectedProduct3Id as it was. EditOrderRemoveProduct3Listener clears that id
 * when the row is removed.
 */
package app.ui;

import android.view.View;

/**
 * Reveals the third product row without loading suggestions, unlike
 * AddProduct3ClickListener.
 */
public class EditOrderAddProduct3Listener implements View.OnClickListener {
    public final OrderFragment visitForm;


    public EditOrderAddProduct3Listener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onClick(View v) {
        visitForm.product3NameField.requestFocus();
        visitForm.addProduct3Icon.setVisibility(View.GONE);
        visitForm.product3Layout.setVisibility(View.VISIBLE);
    }
}
