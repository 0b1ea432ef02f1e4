/*
 * Reports the latitude and longitude of one attendance row to the adapter's listener when that
 * row's map icon is clicked.
 */
package app.adapter;

import android.view.View;

public class AttendanceRowClickListener implements View.OnClickListener {

    public final AttendanceAdapter adapter;
    public final int position;

    public AttendanceRowClickListener(AttendanceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed at bind time but the items are read at click time, so the list
        // must still hold that index.
        adapter.listener.onResult(adapter.items.get(position).latitude, adapter.items.get(position).longitude);
    }
}
