/*
 * Row click handler for ExpenseAdapter: each click hands the fixed position to the adapter
 * listener's onRemove, and the clicked view is ignored.
 */
package app.adapter;

import android.view.View;

public class ExpenseDeleteButtonListener implements View.OnClickListener {

    public final ExpenseAdapter adapter;
    public final int position;

    public ExpenseDeleteButtonListener(ExpenseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRemove(position);
    }
}
