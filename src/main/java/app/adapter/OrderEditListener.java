/*
 * The position is fixed when the listener is made, while adapter.clickListener is read anew on
 * each click, so whichever listener the adapter holds at that moment is the one called.
 */
package app.adapter;

import android.view.View;

/**
 * Bound to an OrdersAdapter, and on click forwards the captured position to its listener's
 * onApprove.
 */
public class OrderEditListener implements View.OnClickListener {
    public final OrdersAdapter adapter;
    public final int position;

    public OrderEditListener(OrdersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickListener.onApprove(position);
    }
}
