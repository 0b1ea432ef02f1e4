/*
 * Navigates from VisitFragment to the expense screen by replacing whatever the activity currently
 * shows in its frame container.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * On click, builds a new ExpenseFragment and passes it, with R.id.frame, to a transaction on the
 * host's fragment manager.
 */
public class OpenExpensesClickListener implements View.OnClickListener {
    private final VisitFragment host;

    public OpenExpensesClickListener(VisitFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // A fresh fragment is made on every click, so no state carries over from an earlier one.
        ExpenseFragment expenseFragment = new ExpenseFragment();
        // The activity is looked up at click time, so the host fragment must still be attached.
        FragmentManager fragmentManager = host.getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, expenseFragment);
        // No addToBackStack call is made, so this replacement is not recorded on the fragment back
        // stack.
        fragmentTransaction.commit();
    }
}
