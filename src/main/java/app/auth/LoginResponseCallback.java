/*
 * Processes the login endpoint's reply for LoginActivity. Both callbacks first hide the progress
 * views that LoginClickListener showed. Status "201" means the credentials were rejected. Status
 * "200" stores the typed email and password and the first returned user's id under "pref", then
 * opens MainActivity; SplashCheckRunnable later finds the saved email for automatic login. An
 * unsuccessful HTTP response or a network failure only shows a message and leaves the form in
 * place.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.api.response.LoginResponse;

public class LoginResponseCallback implements Callback<LoginResponse> {

    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    // Response callback: isSuccessful() tells whether the request succeeded, body() holds the parsed body
    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            String status = response.body().status;
            // A "201" status keeps the member on the form with a message; any status other than
            // "200" or "201" shows nothing at all.
            if (status.equals("201")) {
                Toast.makeText(activity, "Invalid Credentials", Toast.LENGTH_SHORT).show();
            }

            if (status.equals("200")) {
                // Only the first user in the reply supplies the stored id, so the reply is
                // expected to hold at least one user.
                activity.userList = response.body().users;
                String userId = activity.userList.get(0).id;
                SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                prefs.edit().putString("email", activity.emailEditText.getText().toString().trim()).apply();
                // The password is trimmed the same way LoginClickListener trimmed it before
                // sending, so the stored value matches the one the server accepted.
                prefs.edit().putString("password", activity.passwordEditText.getText().toString().trim()).apply();
                prefs.edit().putString("user_id", userId.trim()).apply();
                // LoginActivity is finished, so pressing back from the main screen does not return
                // to the form.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                Toast.makeText(activity, "Login successful", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    // Failure callback
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);

        Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
    }
}
