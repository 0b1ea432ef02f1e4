/*
 * Opens the forgotten-password screen from the login screen; LoginActivity is not finished, so
 * pressing back returns to the login form.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.ForgetPasswordActivity;
import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;

public class OpenForgetPasswordClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public OpenForgetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }
}
