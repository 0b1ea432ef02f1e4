/*
 * Row click handler for ExpenseAdapter that passes its construction-time position to the adapter
 * listener's onReject, looking the listener up at click time.
 */
package app.adapter;

import android.view.View;

public class RemoveImage3ClickListener implements View.OnClickListener {

    public final ExpenseAdapter adapter;
    public final int position;

    public RemoveImage3ClickListener(ExpenseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onReject(position);
    }
}
