/*
 * Decides at splash time between automatic login and the login screen. If "pref" holds a saved
 * email, it shows the progress views and sends the saved email and password to the active-user
 * check, whose reply AutoLoginResponseCallback handles. Otherwise it opens LoginActivity directly.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;
import com.zensanex.swastikautomation_teamapp.Activities.SplashScreenActivity;

import retrofit2.Call;
import app.api.ApiClient;
import app.api.ApiService;
import app.api.response.StatusResponse;

public class SplashCheckRunnable implements Runnable {

    public final SplashScreenActivity activity;

    public SplashCheckRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);

        // Only the email key is checked; LoginResponseCallback writes the email and password
        // together, and logout clears both.
        if (prefs.contains("email")) {
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);

            // create(Class) creates the service from the client, enqueue(callback) enqueues the call
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // The credentials come from the activity's prefs field, with placeholder defaults if a
            // key is missing.
            Call<StatusResponse> call = apiService.getActiveUsers(
                    activity.prefs.getString("email", "No email"),
                    activity.prefs.getString("password", "No password"));

            call.enqueue(new AutoLoginResponseCallback(activity));
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            // Finishing the splash screen keeps it out of the back stack.
            activity.finish();
        }
    }

}
