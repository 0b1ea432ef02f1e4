/*
 * Dismisses whichever dialog delivers the button press, no matter which button index arrives.
 */
package app.ui;

import android.content.DialogInterface;

public class CloseDialogListener implements DialogInterface.OnClickListener{

    public CloseDialogListener(ExpenseFragment fragment) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
