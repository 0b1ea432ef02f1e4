/*
 * Dismisses the dialog that reports the button press, whichever button was pressed, using only the
 * callback's own arguments.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(AddVisitLocationListener dialog) {

    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
