/*
 * Opens the hosting MainActivity's drawer when the order screen's toolbar navigation icon is
 * clicked.
 */
package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import java.util.Objects;

public class OrderToolbarNavListener implements View.OnClickListener {
    public final OrderFragment fragment;

    public OrderToolbarNavListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Throws if the fragment has no activity, or if its host is not a MainActivity.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) Objects.requireNonNull(fragment.getActivity())).openDrawer();
    }
}
