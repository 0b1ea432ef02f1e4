/*
 * Maps the expense status spinner's position to a status filter string on the ExpenseFragment and
 * reloads the expense summary for it.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class StatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ExpenseFragment fragment;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
        // Position 0 is pending, 1 approved and 2 rejected. Any other position changes nothing and
        // triggers no reload.
        if (index == 0)
        {
            fragment.statusFilter = "pending";
            // The filter is assigned before loadExpenseSummary is called, so the reload runs with
            // the new value in place.
            fragment.loadExpenseSummary();
        }
        if (index == 1)
        {
            fragment.statusFilter = "approved";
            fragment.loadExpenseSummary();
        }
        if (index == 2)
        {
            fragment.statusFilter = "rejected";
            fragment.loadExpenseSummary();
        }
    }

    /**
     * A cleared selection keeps the last filter and does not reload.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public StatusSpinnerListener(ExpenseFragment fragment) {
        this.fragment = fragment;
    }
}
