package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import g.d_2;
import g.f_2;
import g.g0;
import team.app.core.api.response.LoginResponse;

public class LoginResponseCallback implements f_2<LoginResponse> {

    public final LoginActivity activity;

    public LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    // Response callback: a() tells whether the request succeeded, b holds the parsed body
    @Override
    public void a(d_2<LoginResponse> call, g0<LoginResponse> response) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        if (response.a()) {
            String status = response.b.status;
            if (status.equals("201")) {
                Toast.makeText(activity, "Invalid Credentials", Toast.LENGTH_SHORT).show();
            }

            if (status.equals("200")) {
                activity.userList = response.b.users;
                String companyId = activity.userList.get(0).companyId;
                SharedPreferences prefs = activity.getSharedPreferences("pref", Context.MODE_PRIVATE);
                prefs.edit().putString("email", activity.emailEditText.getText().toString().trim()).apply();
                prefs.edit().putString("password", activity.passwordEditText.getText().toString().trim()).apply();
                prefs.edit().putString("user_id", companyId.trim()).apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                Toast.makeText(activity, "Login successful", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Failure callback
    @Override
    public void a(d_2<LoginResponse> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);

        Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
    }
}
