/*
 * Dismisses the pressing dialog and then reports "Permission is denied" as a short toast via
 * FieldValidator on the ExpenseFragment, ignoring which button fired.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.FieldValidator;

public class PermissionDeniedToastListener implements DialogInterface.OnClickListener{
    public final ExpenseFragment activity;

    public PermissionDeniedToastListener(ExpenseFragment activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        FieldValidator.showToast(activity, "Permission is denied", Toast.LENGTH_SHORT);
    }
}
