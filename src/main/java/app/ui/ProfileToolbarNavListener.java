/*
 * Opens the hosting MainActivity's drawer when the profile screen's toolbar navigation icon is
 * clicked.
 */
package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import java.util.Objects;

public class ProfileToolbarNavListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfileToolbarNavListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null activity makes requireNonNull throw. A host of another type fails at the cast.
     */
    @Override
    public void onClick(View view) {
        Objects.requireNonNull(((MainActivity)fragment.getActivity())).openDrawer();
    }
}
