/*
 * Logs the member out from MainActivity's confirmation dialog by wiping every key under "pref",
 * then closing MainActivity and opening LoginActivity.
 */
package app.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

public class LogoutClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Clearing the whole file removes the saved email, so on the next launch
        // SplashCheckRunnable opens the login screen instead of trying automatic login.
        editor.clear();
        editor.apply();

        activity.finish();
        Toast.makeText(activity, "Logout successful", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, LoginActivity.class));

    }

}
