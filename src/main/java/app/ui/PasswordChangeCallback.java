/*
 * Handles the server's reply to a password change requested from ProfileFragment, and carries the
 * new password it was created with. Every outcome hides the progress overlay and re-enables the
 * menu button before a toast reports success, refusal or a network failure. Only a confirmed
 * change touches local state.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.api.response.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordChangeCallback implements Callback<StatusResponse> {
    public final ProfileFragment fragment;
    public final String password;

    public PasswordChangeCallback(ProfileFragment fragment, String password) {
        this.fragment = fragment;
        this.password = password;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // A non-2xx HTTP reply only clears the progress UI and leaves the stored password as it
        // was.
        if (response.isSuccessful()) {
            String status = response.body().status;
            if (status.equals("200")) {
                // The new password goes into the fragment's shared preferences only after status
                // "200", so the stored value never gets ahead of the server's.
                fragment.prefs.edit().putString("password", password).apply();
                Toast.makeText(fragment.getActivity(), "Password changed successfully", Toast.LENGTH_SHORT).show();
            }
            // Status "201" shows the retry message, and any other value shows nothing; neither
            // writes to prefs.
            if (status.equals("201")) {
                Toast.makeText(fragment.getActivity(), "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable throwable) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        Toast.makeText(fragment.getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
