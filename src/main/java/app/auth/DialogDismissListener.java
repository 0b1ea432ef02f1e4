/*
 * Dialog click handler that closes the dialog it is attached to, whichever button index was
 * pressed.
 */
package app.auth;

import android.content.DialogInterface;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public DialogDismissListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
