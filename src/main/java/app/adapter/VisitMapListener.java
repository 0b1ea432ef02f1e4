/*
 * Reads the visit at the captured position from the adapter's live list on each tap and passes its
 * latitude and longitude to the ItemActionListener through onResult.
 */
package app.adapter;

import android.view.View;

public class VisitMapListener implements View.OnClickListener {
    public final VisitAdapter adapter;
    public final int position;

    public VisitMapListener(VisitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onResult(adapter.visits.get(position).latitude, adapter.visits.get(position).longitude);
    }
}
