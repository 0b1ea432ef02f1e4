/*
 * Opens the host MainActivity's navigation drawer when the view is clicked.
 */
package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import java.util.Objects;

public class VisitToolbarNavListener implements View.OnClickListener {
    public final VisitFragment fragment;

    public VisitToolbarNavListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Throws NullPointerException if the fragment is detached, and ClassCastException if its host
     * is not MainActivity.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) Objects.requireNonNull(fragment.getActivity())).openDrawer();
    }
}
