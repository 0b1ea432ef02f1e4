/*
 * Drives the orders page of a running main activity through Robolectric, checking the add-order
 * dialog, its field checks and the edit dialog against the seeded backend. Each test gets the
 * fragment through Member, opens a dialog by clicking a view the fragment exposes, fills it
 * through the fragment's own field references, and reads the result back from the order list with
 * the row helpers of OrdersAdapterTest. pick stands in for a member choosing a suggestion, the
 * only way these tests give a company or product a selection. Screens.settle follows each step
 * whose outcome the next line reads.
 */
package app.ui;

import static app.adapter.OrdersAdapterTest.details;
import static app.adapter.OrdersAdapterTest.row;
import static app.adapter.OrdersAdapterTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import app.Member;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /** Types part of a name, then clicks the first row of the field's suggestion list, as the member does. */
    static void pick(AutoCompleteTextView field, String typed) {
        // Focus comes first so the field acts as the one being edited; the text set next filters
        // the suggestions before the list is opened.
        field.requestFocus();
        field.setText(typed);
        Screens.settle();
        // The host's dialog window never gets window focus, so the list is opened as focus would.
        field.showDropDown();
        Screens.settle();
        // mPopup is the private ListPopupWindow of AutoCompleteTextView. Reaching its ListView
        // lets the click go through the same item-click path a tap would, so the first suggestion
        // matching the typed text is the one chosen.
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
    }

    /**
     * Clicks the add icon and returns the dialog it opened, taken as the latest dialog Robolectric
     * recorded; the tests then reach its fields through the fragment.
     */
    static Dialog openAddDialog(OrderFragment orders) {
        orders.addOrderIcon.performClick();
        Screens.settle();
        return ShadowDialog.getLatestDialog();
    }

    /** Add: picked company and products, rows 2-10 added and removed, spinners, then the new list. */
    @Test
    public void addOrderIsListed() {
        // The list starts with one order, so after adding the new one the count is 2 and the new
        // order sits at position 0.
        OrderFragment orders = Member.page(Member.main(), R.id.nav_orders);
        Dialog dialog = openAddDialog(orders);
        assertEquals("Add new order", orders.dialogTitle.getText().toString());
        pick(orders.companyNameField, "cresc");
        pick(orders.product1NameField, "servo");
        orders.product1Quantity.setText("3");
        // The three arrays are index-aligned: index 0 is product 2 and index 8 is product 10, so
        // add[i], remove[i] and rows[i] always concern the same row.
        ImageView[] add = {orders.addProduct2Icon, orders.addProduct3Icon, orders.addProduct4Icon, orders.addProduct5Icon,
                orders.addProduct6Icon, orders.addProduct7Icon, orders.addProduct8Icon, orders.addProduct9Icon, orders.addProduct10Icon};
        ImageView[] remove = {orders.removeProduct2Icon, orders.removeProduct3Icon, orders.removeProduct4Icon, orders.removeProduct5Icon,
                orders.removeProduct6Icon, orders.removeProduct7Icon, orders.removeProduct8Icon, orders.removeProduct9Icon, orders.removeProduct10Icon};
        LinearLayout[] rows = {orders.product2Layout, orders.product3Layout, orders.product4Layout, orders.product5Layout,
                orders.product6Layout, orders.product7Layout, orders.product8Layout, orders.product9Layout, orders.product10Layout};
        // Each add icon must be visible before its click and gone after it while its row appears,
        // so the nine clicks in order open rows 2 to 10.
        for (int i = 0; i < 9; i++) {
            assertEquals(View.VISIBLE, add[i].getVisibility());
            add[i].performClick();
            assertEquals(View.VISIBLE, rows[i].getVisibility());
            assertEquals(View.GONE, add[i].getVisibility());
        }
        Screens.settle();
        pick(orders.product10NameField, "limit");
        orders.product10Quantity.setText("9");
        // Removes rows 10 down to 3 (indices 8 to 1) and keeps row 2; each removal hides the row
        // and brings back its add icon.
        for (int i = 8; i >= 1; i--) {
            remove[i].performClick();
            assertEquals(View.GONE, rows[i].getVisibility());
            assertEquals(View.VISIBLE, add[i].getVisibility());
        }
        // Removing row 10 must also clear the product picked there, so that pick never reaches the
        // order.
        assertNull(orders.selectedProduct10Id);
        // Row 2 stays open from the loop, so it can be filled without clicking its add icon again.
        pick(orders.product2NameField, "plc");
        orders.product2Quantity.setText("1");
        // Transport position 4 and payment position 1 are expected as the first two fields of the
        // details read back at the end.
        orders.transportSpinner.setSelection(4);
        orders.paymentSpinner.setSelection(1);
        orders.moreRemarksField.setText("Call first");
        Screens.settle();
        orders.addOrderButton.performClick();
        Screens.settle();

        // Success closes the dialog and reloads the list with the new order first.
        assertEquals("Order added successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(2, orders.orderList.getAdapter().getItemCount());
        View row = row(orders, 0);
        assertEquals("Crescent Pumps", text(row, R.id.txt_company_name));
        // Names and quantities are joined as the row shows them, each quantity in brackets
        // followed by a space, so a product sent with quantity 3 reads as its name then (3).
        assertEquals("Servo Motor 400W (3) PLC Controller (1) ", text(row, R.id.txt_product1_name) + " "
                + text(row, R.id.txt_product1_quantity) + text(row, R.id.txt_product2_name) + " " + text(row, R.id.txt_product2_quantity));
        // Only two products were sent, so the third product's view stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.product3_name).getVisibility());
        // Besides the transport, payment and remarks chosen above, the last two values are not set
        // in the dialog and are expected as shown.
        assertEquals("National surface|Advance|Call first|New order|Not Applicable", details(row));
    }

    /** SubmitOrderClickListener refuses a company or product not picked from the list, and a product without quantity. */
    @Test
    public void addOrderChecksEachField() {
        OrderFragment orders = Member.page(Member.main(), R.id.nav_orders);
        Dialog dialog = openAddDialog(orders);
        // Typing the full company name without picking it leaves no selection, so the submit is
        // refused on the company field first.
        orders.companyNameField.setText("Crescent Pumps");
        orders.addOrderButton.performClick();
        assertEquals("Please select company name from list only", orders.companyNameField.getError().toString());

        pick(orders.companyNameField, "cresc");
        pick(orders.product1NameField, "servo");
        // Overwriting the picked product's text lets the check pass the company and stop at the
        // product, so typed text replacing a pick counts as not picked.
        orders.product1NameField.setText("Servo Motor");
        orders.addOrderButton.performClick();
        assertEquals("Please select at least one product from list only", orders.product1NameField.getError().toString());

        // With both picks in place but no quantity, the quantity field is the one refused.
        pick(orders.product1NameField, "servo");
        orders.addOrderButton.performClick();
        assertEquals("Add quantity", orders.product1Quantity.getError().toString());
        // A refused submit leaves the dialog open and sends nothing, so the list still holds its
        // single seeded order.
        assertTrue(dialog.isShowing());
        assertEquals(1, orders.orderList.getAdapter().getItemCount());
    }

    /** Edit (Orders opened from the home card): the dialog holds the order's values; the changes are sent and listed. */
    @Test
    public void editNewOrderFromItsRow() {
        // The orders page is reached through the home page's order card; the click replaces the
        // fragment in R.id.frame, so the page is read back from that container.
        MainActivity main = Member.main();
        ((VisitFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame)).totalOrderCard.performClick();
        Screens.settle();
        OrderFragment orders = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        // Editing the first row's order fills the shared dialog fields with that order's values.
        row(orders, 0).findViewById(R.id.img_order_edit).performClick();
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Edit order", orders.dialogTitle.getText().toString());
        // In edit mode only the update button acts, so the add button is hidden.
        assertEquals(View.GONE, orders.addOrderButton.getVisibility());
        assertEquals("Apex Engineering Works|PLC Controller|2|Servo Motor 400W|1|Deliver before Friday",
                orders.companyNameField.getText() + "|" + orders.product1NameField.getText() + "|" + orders.product1Quantity.getText()
                        + "|" + orders.product2NameField.getText() + "|" + orders.product2Quantity.getText() + "|" + orders.moreRemarksField.getText());
        // The dialog opens as many product rows as the order has: two here, so row 3 stays hidden.
        assertEquals(View.VISIBLE, orders.product2Layout.getVisibility());
        assertEquals(View.GONE, orders.product3Layout.getVisibility());
        assertEquals("VRL", orders.transportSpinner.getSelectedItem());
        assertEquals("Regular", orders.paymentSpinner.getSelectedItem());

        // Product 2 is replaced by a new pick and a third row is opened and filled, so one edit
        // changes a quantity, swaps a product and adds another.
        orders.product1Quantity.setText("5");
        pick(orders.product2NameField, "limit");
        orders.product2Quantity.setText("7");
        orders.addProduct3Icon.performClick();
        pick(orders.product3NameField, "drive");
        orders.product3Quantity.setText("1");
        // Payment position 2 is expected to read back as Scheme in the listed details.
        orders.paymentSpinner.setSelection(2);
        orders.moreRemarksField.setText("Deliver on Monday");
        Screens.settle();
        orders.updateOrderButton.performClick();
        Screens.settle();

        assertEquals("Order updated successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        View row = row(orders, 0);
        assertEquals("Apex Engineering Works", text(row, R.id.txt_company_name));
        // Product 1's name is left out; only its new quantity is checked, along with the replaced
        // product 2 and the added product 3.
        assertEquals("(5) |Limit Switch (7) |Variable Frequency Drive 2HP (1) ", text(row, R.id.txt_product1_quantity) + "|"
                + text(row, R.id.txt_product2_name) + " " + text(row, R.id.txt_product2_quantity) + "|"
                + text(row, R.id.txt_product3_name) + " " + text(row, R.id.txt_product3_quantity));
        // The two status values are the same as before the edit.
        assertEquals("VRL|Scheme|Deliver on Monday|New order|Not Applicable", details(row));
    }
}
