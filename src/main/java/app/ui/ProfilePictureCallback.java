/*
 * Handles the server's reply to uploading a new profile picture from ProfileFragment. Every
 * outcome hides the fragment's progress overlay and re-enables its menu button before a toast
 * reports the result. A confirmed update calls loadProfile, which fetches the profile again so the
 * new picture and URI replace the old ones.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.api.response.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePictureCallback implements Callback<StatusResponse> {
    public final ProfileFragment fragment;

    public ProfilePictureCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // A non-2xx HTTP reply only clears the progress UI and shows no message.
        if (response.isSuccessful()) {
            String status = response.body().status;
            // The body's status string decides the outcome: "200" is success, "201" gets the retry
            // message, and any other value shows nothing and skips the reload.
            if (status.equals("200")) {
                Toast.makeText(fragment.getActivity(), "Profile picture updated successfully", Toast.LENGTH_SHORT).show();
                fragment.loadProfile();
            }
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
