package app.auth;

import android.util.Patterns;
import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;

import g.d_2;
import app.api.ApiClient;
import app.api.ApiService;
import team.app.core.api.response.LoginResponse;
import team.util.text.field.FieldValidator;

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
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);

            // a(Class) creates the service from the client, a(callback) enqueues the call
            ApiService apiService = ApiClient.getClient().a(ApiService.class);
            d_2<LoginResponse> call = apiService.login(
                    FieldValidator.getText(activity.emailEditText),
                    activity.passwordEditText.getText().toString().trim());

            call.a(new LoginResponseCallback(activity));
        }
    }
}
