/*
 * Checks the login form and, when it passes, shows the progress views and sends the email and
 * password to the login endpoint. LoginResponseCallback handles the reply and hides the progress
 * views again. Validation stops at the first failing field, so at most one error shows per click.
 */
package app.auth;

import android.util.Patterns;
import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;

import retrofit2.Call;
import app.api.ApiClient;
import app.api.ApiService;
import app.api.response.LoginResponse;
import app.util.FieldValidator;

public class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (FieldValidator.isEmpty(activity.emailEditText)) {
            activity.emailEditText.setError("Please enter E-mail");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(activity.emailEditText.getText().toString().trim()).matches()) {
            activity.emailEditText.setError("Please enter valid E-mail");
        } else if (FieldValidator.isEmpty(activity.passwordEditText)) {
            activity.passwordEditText.setError("Please enter Password");
        } else {
            // These are shown before the call is queued, and only LoginResponseCallback hides
            // them, on either outcome.
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);

            // create(Class) creates the service from the client, enqueue(callback) enqueues the call
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // The email comes from FieldValidator.getText, while the password is trimmed directly
            // here.
            Call<LoginResponse> call = apiService.login(
                    FieldValidator.getText(activity.emailEditText),
                    activity.passwordEditText.getText().toString().trim());

            call.enqueue(new LoginResponseCallback(activity));
        }
    }
}
