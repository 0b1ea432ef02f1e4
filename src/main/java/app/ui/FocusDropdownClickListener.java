package app.ui;

import android.view.View;

/**
 * Reveals the fourth product row without loading suggestions, unlike
 * FocusDropdownValidateClickListener.
 */
public class FocusDropdownClickListener implements View.OnClickListener {
    public final OrderFragment visitForm;


    public FocusDropdownClickListener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onClick(View v) {
        visitForm.product4NameField.requestFocus();
        visitForm.addProduct4Icon.setVisibility(View.GONE);
        visitForm.product4Layout.setVisibility(View.VISIBLE);
    }
}
