/*
 * Switches the screen from the visit page to a new task page when the clicked view is tapped.
 */
package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.R;

public class OpenTasksClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    @Override
    public void onClick(View view) {
        // A fresh TaskPageFragment is created on every click, so each open starts with empty
        // state.
        TaskPageFragment taskFragment = new TaskPageFragment();
        androidx.fragment.app.FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
        // Show the task page in the frame container
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        // Replaces whatever fragment is in the frame container. The transaction is not added to
        // the back stack, so Back does not bring the visit page back.
        transaction.replace(R.id.frame, taskFragment);
        transaction.commit();
    }

    public OpenTasksClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }
}
