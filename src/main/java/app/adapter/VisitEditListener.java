/*
 * Turns a tap on a row's edit icon into a call to the adapter's ItemActionListener onApprove,
 * passing the row position captured at bind time.
 */
package app.adapter;

import android.view.View;

public class VisitEditListener implements View.OnClickListener {
    public final VisitAdapter adapter;
    public final int position;

    public VisitEditListener(VisitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onApprove(position);
    }
}
