/*
 * Opens the host activity's navigation drawer when the expense toolbar button is clicked. The cast
 * assumes the fragment is attached to a MainActivity.
 */
package app.ui;

import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import java.util.Objects;

public class ExpenseToolbarNavListener implements View.OnClickListener {
    public final ExpenseFragment fragment;

    public ExpenseToolbarNavListener(ExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) Objects.requireNonNull(fragment.getActivity())).openDrawer();
    }
}
