/*
 * Closes the dialog on a button press, ignoring which button and the fragment passed in.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissTaskDialogListener implements DialogInterface.OnClickListener {
    public DismissTaskDialogListener(TaskPageFragment fragment) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
