package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * Each click builds a new TaskPageFragment, so no state from an earlier task page carries over.
 */
public class OpenTasksClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public void onClick(View view) {
        TaskPageFragment taskFragment = new TaskPageFragment();
        b.k.a.k manager = (b.k.a.k)fragment.h().f();
        // Show the task page in the frame container
        b.k.a.r transaction = new b.k.a.a_2(manager);
        transaction.a(R.id.frame, taskFragment);
        transaction.a();
    }

    public OpenTasksClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
