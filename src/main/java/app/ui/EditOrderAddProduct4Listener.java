/*
 * Click handler for OrderFragment's fourth add icon. It only toggles views and focuses the name
 * field, and leaves selectedProduct4Id untouched. EditOrderRemoveProduct4Listener clears that id
 * and hides the row again.
 */
package app.ui;

import android.view.View;

/**
 * Reveals the fourth product row without loading suggestions, unlike
 * AddProduct4ClickListener.
 */
public class EditOrderAddProduct4Listener implements View.OnClickListener {
    public final OrderFragment visitForm;


    public EditOrderAddProduct4Listener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onClick(View v) {
        visitForm.product4NameField.requestFocus();
        visitForm.addProduct4Icon.setVisibility(View.GONE);
        visitForm.product4Layout.setVisibility(View.VISIBLE);
    }
}
