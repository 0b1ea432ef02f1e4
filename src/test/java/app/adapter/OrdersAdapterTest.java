/*
 * Checks how the order list shows each status for the seed member, using the stub backend's data.
 * Each row is checked for its company, product names with quantities, which product slots are
 * hidden, its transport, payment, remarks, status and approver text, and whether the edit icon
 * shows. Spinner positions 0, 1 and 2 pick the new, pending and dispatched lists, and
 * Screens.settle waits for each reload before rows are read. row, text and details are shared
 * helpers that flatten a row into strings.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import app.Member;
import app.ui.OrderFragment;

import com.zensanex.swastikautomation_teamapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class OrdersAdapterTest {

    /** The status spinner lists the member's new, pending and dispatched orders, row by row. */
    @Test
    public void spinnerShowsNewPendingAndDispatchedOrders() {
        OrderFragment orders = Member.page(Member.main(), R.id.nav_orders);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list must already be bound and showing.
        View row = row(orders, 0);
        assertEquals(1, orders.orderList.getAdapter().getItemCount());
        assertEquals("Apex Engineering Works", text(row, R.id.txt_company_name));
        // Joined with spaces so one assertion covers names and quantities. The expected text shows
        // each quantity view carries its own brackets and trailing space, e.g. "(2) ".
        assertEquals("PLC Controller (2) Servo Motor 400W (1) ", text(row, R.id.txt_product1_name) + " "
                + text(row, R.id.txt_product1_quantity) + text(row, R.id.txt_product2_name) + " " + text(row, R.id.txt_product2_quantity));
        assertEquals(View.GONE, row.findViewById(R.id.product3_name).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txt_product3_quantity).getVisibility());
        assertEquals("VRL|Regular|Deliver before Friday|New order|Not Applicable", details(row));
        // Only new orders show the edit icon; the pending and dispatched rows below expect it
        // gone.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_order_edit).getVisibility());

        // Changing the selection reloads the list, so the row is fetched again after settling.
        orders.categorySpinner.setSelection(1);
        Screens.settle();
        row = row(orders, 0);
        assertEquals("Bharat Steel Traders", text(row, R.id.txt_company_name));
        assertEquals("Proximity Sensor 12mm (10) ", text(row, R.id.txt_product1_name) + " " + text(row, R.id.txt_product1_quantity));
        assertEquals(View.GONE, row.findViewById(R.id.product2_name).getVisibility());
        // Empty remarks leave two pipes side by side.
        assertEquals("By hand|Advance||Pending order|Meera Shah", details(row));
        assertEquals(View.GONE, row.findViewById(R.id.img_order_edit).getVisibility());

        orders.categorySpinner.setSelection(2);
        Screens.settle();
        row = row(orders, 0);
        assertEquals("Crescent Pumps", text(row, R.id.txt_company_name));
        // The dispatched order's product is read from slot 3, while slot 4 is hidden.
        assertEquals("Limit Switch (4) ", text(row, R.id.txt_product3_name) + " " + text(row, R.id.txt_product3_quantity));
        assertEquals(View.GONE, row.findViewById(R.id.product4_name).getVisibility());
        assertEquals("Trackon surface|Scheme|Dispatched|Dispatch order|Karan Mehta", details(row));
        assertEquals(View.GONE, row.findViewById(R.id.img_order_edit).getVisibility());
    }

    public static View row(OrderFragment orders, int position) {
        return orders.orderList.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Pipe-joined so that one failed assertion shows which field differs.
     */
    public static String details(View row) {
        return text(row, R.id.txt_transport_name) + "|" + text(row, R.id.txt_payment_name) + "|" + text(row, R.id.txt_remarks)
                + "|" + text(row, R.id.txt_order_status) + "|" + text(row, R.id.txt_approved_by);
    }
}
