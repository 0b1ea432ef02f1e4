/*
 * Dialog button handler that closes the dialog; the ExpenseFragment argument is not stored.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public DismissListener(ExpenseFragment owner) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
