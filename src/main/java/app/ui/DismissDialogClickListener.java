/*
 * Closes the dialog it was given whenever its view is clicked, and does nothing else.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogClickListener(OrderFragment ordersFragment, Dialog deleteDialog) {
        this.dialog = deleteDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
