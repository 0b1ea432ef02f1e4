/*
 * Works only on OrderFragment's row-3 fields; the same name field is both focused and handed to
 * setupProduct3Suggestions, and the row is shown last, after the icon is hidden.
 */
package app.ui;

import android.view.View;

/**
 * Reveals the third product row, loads name suggestions for it and hides the add icon so the row
 * opens only once.
 */
public class AddProduct3ClickListener implements View.OnClickListener {
    public final OrderFragment visitForm;


    public AddProduct3ClickListener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onClick(View v) {
        visitForm.product3NameField.requestFocus();
        visitForm.setupProduct3Suggestions(visitForm.product3NameField);
        visitForm.addProduct3Icon.setVisibility(View.GONE);
        visitForm.product3Layout.setVisibility(View.VISIBLE);
    }
}
