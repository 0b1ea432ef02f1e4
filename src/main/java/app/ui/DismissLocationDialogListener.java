/*
 * Closes the dialog on any button press; the location listener given to the constructor is not
 * stored.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissLocationDialogListener implements DialogInterface.OnClickListener {
    public DismissLocationDialogListener(AttendanceLocationListener locationListener) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
