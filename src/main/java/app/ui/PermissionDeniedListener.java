/*
 * Dismisses the dialog first, then shows a short "Permission is denied" toast through
 * FieldValidator against the ExpenseFragment, whichever button index arrives.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.util.FieldValidator;

public class PermissionDeniedListener implements DialogInterface.OnClickListener{
    public final ExpenseFragment activity;

    public PermissionDeniedListener(ExpenseFragment activity) {
        this.activity=activity;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        FieldValidator.showToast(activity, "Permission is denied", Toast.LENGTH_SHORT);
    }
}
