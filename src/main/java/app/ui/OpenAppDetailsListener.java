/*
 * On a dialog button press, dismisses the dialog and opens the system app-details settings screen,
 * launched through the ExpenseFragment.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

public class OpenAppDetailsListener implements DialogInterface.OnClickListener{
    public final ExpenseFragment activity;

    public OpenAppDetailsListener(ExpenseFragment activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The "package" URI scheme makes settings open this app's own page instead of a list of
        // apps.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", MainActivity.packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
