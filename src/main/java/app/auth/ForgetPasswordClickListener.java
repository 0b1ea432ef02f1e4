/*
 * Checks the e-mail field on the forgotten-password screen and, when it passes, replaces the
 * request button with a progress bar and follow-up text.
 */
package app.auth;

import android.util.Patterns;
import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.ForgetPasswordActivity;

import app.util.FieldValidator;

public class ForgetPasswordClickListener implements View.OnClickListener {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed before the pattern check, so leading or trailing spaces don't fail
        // validation.
        String email = activity.emailEditText.getText().toString().trim();

        // The checks run in order and stop at the first failure, so only one error shows at a
        // time.
        if (FieldValidator.isEmpty(activity.emailEditText)) {
            activity.emailEditText.setError("Please enter E-mail");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.emailEditText.setError("Please enter valid E-mail");
        } else {

            activity.progressBar.setVisibility(View.VISIBLE);
            activity.afterRequestText.setVisibility(View.VISIBLE);
            activity.requestButton.setVisibility(View.GONE);

        }
    }
}
