/*
 * Works only on OrderFragment's row-4 fields; the same name field is both focused and handed to
 * setupProduct4Suggestions, and the row is shown last, after the icon is hidden.
 */
package app.ui;

import android.view.View;

/**
 * Reveals the fourth product row, loads name suggestions for it and hides the add icon so the row
 * opens only once.
 */
public class AddProduct4ClickListener implements View.OnClickListener {
    public final OrderFragment visitForm;


    public AddProduct4ClickListener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onClick(View v) {
        visitForm.product4NameField.requestFocus();
        visitForm.setupProduct4Suggestions(visitForm.product4NameField);
        visitForm.addProduct4Icon.setVisibility(View.GONE);
        visitForm.product4Layout.setVisibility(View.VISIBLE);
    }
}
