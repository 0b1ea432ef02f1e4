/*
 * Dialog button handler that dismisses whichever dialog delivered the click, whatever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissListener2 implements DialogInterface.OnClickListener {
    public DismissListener2(ExpenseFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
