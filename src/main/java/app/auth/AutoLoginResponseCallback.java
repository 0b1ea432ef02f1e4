package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.Activities.SplashScreenActivity;

import g.d_2;
import g.f_2;
import g.g0;
import team.app.core.api.response.StatusResponse;

public class AutoLoginResponseCallback implements f_2<StatusResponse> {

    public final SplashScreenActivity activity;

    public AutoLoginResponseCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    // Response callback: a() tells whether the request succeeded, b holds the parsed body
    @Override
    public void a(d_2<StatusResponse> call, g0<StatusResponse> response) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        if (response.a()) {
            String status = response.b.status;
            if (status.equals("201")) {
                Toast.makeText(activity, "You are not allowed to use this app", Toast.LENGTH_SHORT).show();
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
    }

    // Failure callback
    @Override
    public void a(d_2<StatusResponse> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
    }
}
