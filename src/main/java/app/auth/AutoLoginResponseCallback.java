/*
 * Handles the server's reply to the splash screen's stored-credential check and sends the member
 * to the main screen or the login screen. Both callbacks first hide the splash progress views.
 * Status "200" opens MainActivity, and status "201" wipes the saved preferences and returns to
 * login. Anything else, including an unsuccessful HTTP response, falls through to a final check
 * that sends the member to login. A network failure shows a message and also goes to login.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.Activities.SplashScreenActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.response.StatusResponse;

public class AutoLoginResponseCallback implements Callback<StatusResponse> {

    /**
     * Supplies the progress views, preferences and navigation; every outcome ends by finishing it.
     */
    public final SplashScreenActivity activity;

    public AutoLoginResponseCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    // Response callback: isSuccessful() tells whether the request succeeded, body() holds the parsed body
    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            String status = response.body().status;
            if (status.equals("201")) {
                Toast.makeText(activity, "You are not allowed to use this app", Toast.LENGTH_SHORT).show();
                // Clearing all of "pref" removes the saved email, so SplashCheckRunnable will not
                // try automatic login on the next launch.
                SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.apply();
                activity.finish();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

            if (status.equals("200")) {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                Toast.makeText(activity, "Login successful", Toast.LENGTH_SHORT).show();
            }
        }
        // An error status or an unknown status code leaves the member at the login screen.
        if (!activity.isFinishing()) {
            // Both handled statuses call finish() earlier, which makes isFinishing() true. This
            // fallback therefore runs only for other statuses or an unsuccessful response. Without
            // the check, a successful login would also open the login screen.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    // Failure callback
    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
