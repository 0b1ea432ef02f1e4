/*
 * Click handler for AttendanceFragment's toolbar navigation that delegates to
 * MainActivity.openDrawer.
 */
package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import java.util.Objects;

/**
 * Opens the drawer of the host MainActivity. requireNonNull throws NullPointerException if
 * fragment.getActivity() returns null, and the cast fails if the host is not a MainActivity.
 */
public class AttendanceToolbarNavListener implements View.OnClickListener {
    /**
     * Only the fragment is held. The activity is looked up on each click, not at construction.
     */
    private final AttendanceFragment fragment;

    public AttendanceToolbarNavListener(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) Objects.requireNonNull(fragment.getActivity())).openDrawer();
    }
}
