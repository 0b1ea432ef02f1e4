/*
 * Opens FullScreenImageView for the signed-in user's picture, with its address built from
 * MainActivity's imageBaseUrl and its first profile entry.
 */
package app.auth;

import android.content.Intent;
import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.FullScreenImageView;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

/**
 * Opens the header's profile picture full screen.
 */
public class ProfileImageClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ProfileImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FullScreenImageView.class);
        // Plain concatenation with no separator added, so imageBaseUrl must already end where the
        // profilePicture path begins.
        intent.putExtra("imgUri", activity.imageBaseUrl + activity.userProfiles.get(0).profilePicture);
        activity.startActivity(intent);
    }
}
