/*
 * Dismisses the dialog handed to its constructor whenever the view it is attached to is clicked.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(VisitFragment form, Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
