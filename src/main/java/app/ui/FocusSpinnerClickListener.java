package app.ui;

import android.view.View;

/**
 * Reveals the third product row without loading suggestions, unlike
 * FocusSpinnerValidateClickListener.
 */
public class FocusSpinnerClickListener implements View.OnClickListener {
    public final OrderFragment visitForm;


    public FocusSpinnerClickListener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onClick(View v) {
        visitForm.product3NameField.requestFocus();
        visitForm.addProduct3Icon.setVisibility(View.GONE);
        visitForm.product3Layout.setVisibility(View.VISIBLE);
    }
}
