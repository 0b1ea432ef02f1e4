/*
 * Dismisses the dialog it was built with, whichever view fires the click; only the dialog is kept.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    public DismissDialogClickListener2(OrderFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }
}
