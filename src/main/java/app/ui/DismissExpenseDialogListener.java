/*
 * Closes the dialog on a button press; the fragment given to the constructor is not stored.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissExpenseDialogListener implements DialogInterface.OnClickListener {
    public DismissExpenseDialogListener(ExpenseFragment fragment) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
