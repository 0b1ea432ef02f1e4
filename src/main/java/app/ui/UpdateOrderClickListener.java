/*
 * Save handler for the edit-order dialog. It reads shared state from OrderFragment: the selected
 * company id, ten product ids, ten quantity fields, transport, payment and remarks. It checks that
 * state and sends one ApiService.updateOrder call for the order that index picks out of items. The
 * checks form one if/else-if chain, so each product row needs a quantity check, a blanking line
 * and an id/quantity pair, all in row order. Ids are compared as strings, and only null and "0"
 * count as empty.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.api.ApiService;
import app.model.Order;
import app.util.FieldValidator;

/**
 * Validates the edit-order dialog and sends the update for the order at index in items. Checks run
 * in a fixed order and stop at the first failure, which gets the error and focus. Nothing is sent
 * until every check passes.
 */
public class UpdateOrderClickListener implements View.OnClickListener {
    /**
     * Source of every value sent except the order id. The values are read as they stand when the
     * click happens.
     */
    public final OrderFragment fragment;
    /**
     * Dismissed only after all checks pass. On a failed check it stays open and shows the error.
     */
    public final Dialog dialog;
    /**
     * Raw list that holds the orders. An entry is cast to Order only when read.
     */
    public final ArrayList items;
    /**
     * Position of the edited order in items, fixed when the listener is built.
     */
    public final int index;

    @Override
    public void onClick(View view) {
        // Only a non-null company id passes. Text typed into the company field does not count
        // here.
        if (fragment.selectedCompanyId == null)
        {
            // The error shows even when the field has text, because the test looks only at the id.
            fragment.companyNameField.setError("Please select company name from list only");
            fragment.companyNameField.requestFocus();
        }
        else if (fragment.selectedProduct1Id == null && fragment.selectedProduct2Id == null && fragment.selectedProduct3Id == null && fragment.selectedProduct4Id == null &&
                fragment.selectedProduct5Id == null && fragment.selectedProduct6Id == null && fragment.selectedProduct7Id == null && fragment.selectedProduct8Id == null && fragment.selectedProduct9Id == null && fragment.selectedProduct10Id == null)
        {
            // Reached only when all ten ids are null. The error always goes on the first product
            // row, whichever row the user touched.
            fragment.product1NameField.setError("Please select at least one product from list only");
            fragment.product1NameField.requestFocus();
        }
        else if (fragment.selectedProduct1Id != null && !fragment.selectedProduct1Id.equals("0") && FieldValidator.isEmpty(fragment.product1Quantity))
        {
            // An id of "0" is treated like no id, so such rows need no quantity. Rows are checked
            // from one to ten: with rows 3 and 7 selected and both quantities empty, only row 3 is
            // flagged.
            fragment.product1Quantity.setError("Add quantity");
            fragment.product1Quantity.requestFocus();
        }
        else if (fragment.selectedProduct2Id != null && !fragment.selectedProduct2Id.equals("0") && FieldValidator.isEmpty(fragment.product2Quantity))
        {
            // Row two is checked only after row one passes. For example, row one with id "12" and
            // quantity "5" and row two with id "4" and an empty quantity gets the error on row
            // two.
            fragment.product2Quantity.setError("Add quantity");
            fragment.product2Quantity.requestFocus();
        }
        else if (fragment.selectedProduct3Id != null && !fragment.selectedProduct3Id.equals("0") && FieldValidator.isEmpty(fragment.product3Quantity))
        {
            fragment.product3Quantity.setError("Add quantity");
            fragment.product3Quantity.requestFocus();
        }
        else if (fragment.selectedProduct4Id != null && !fragment.selectedProduct4Id.equals("0") && FieldValidator.isEmpty(fragment.product4Quantity))
        {
            fragment.product4Quantity.setError("Add quantity");
            fragment.product4Quantity.requestFocus();
        }
        else if (fragment.selectedProduct5Id != null && !fragment.selectedProduct5Id.equals("0") && FieldValidator.isEmpty(fragment.product5Quantity))
        {
            fragment.product5Quantity.setError("Add quantity");
            fragment.product5Quantity.requestFocus();
        }
        else if (fragment.selectedProduct6Id != null && !fragment.selectedProduct6Id.equals("0") && FieldValidator.isEmpty(fragment.product6Quantity))
        {
            // Every branch uses the same three-part test: an id that is neither null nor "0" needs
            // quantity text that FieldValidator.isEmpty does not treat as empty.
            fragment.product6Quantity.setError("Add quantity");
            fragment.product6Quantity.requestFocus();
        }
        else if (fragment.selectedProduct7Id != null && !fragment.selectedProduct7Id.equals("0") && FieldValidator.isEmpty(fragment.product7Quantity))
        {
            fragment.product7Quantity.setError("Add quantity");
            fragment.product7Quantity.requestFocus();
        }
        else if (fragment.selectedProduct8Id != null && !fragment.selectedProduct8Id.equals("0") && FieldValidator.isEmpty(fragment.product8Quantity))
        {
            fragment.product8Quantity.setError("Add quantity");
            fragment.product8Quantity.requestFocus();
        }
        else if (fragment.selectedProduct9Id != null && !fragment.selectedProduct9Id.equals("0") && FieldValidator.isEmpty(fragment.product9Quantity))
        {
            fragment.product9Quantity.setError("Add quantity");
            fragment.product9Quantity.requestFocus();
        }
        else if (fragment.selectedProduct10Id != null && !fragment.selectedProduct10Id.equals("0") && FieldValidator.isEmpty(fragment.product10Quantity))
        {
            fragment.product10Quantity.setError("Add quantity");
            // Row ten is the last check, so the else block below runs only after every earlier
            // test has passed.
            fragment.product10Quantity.requestFocus();
        }
        else
        {
            // Quantities of unselected products are not sent
            if (fragment.selectedProduct1Id == null || fragment.selectedProduct1Id.equals("0"))fragment.product1Quantity.setText("");
            // Example: if the only non-null id is "0", every check passes, and that row is sent
            // with id "0" and an empty quantity.
            if (fragment.selectedProduct2Id == null || fragment.selectedProduct2Id.equals("0"))fragment.product2Quantity.setText("");
            if (fragment.selectedProduct3Id == null || fragment.selectedProduct3Id.equals("0"))fragment.product3Quantity.setText("");
            if (fragment.selectedProduct4Id == null || fragment.selectedProduct4Id.equals("0"))fragment.product4Quantity.setText("");
            if (fragment.selectedProduct5Id == null || fragment.selectedProduct5Id.equals("0"))fragment.product5Quantity.setText("");
            if (fragment.selectedProduct6Id == null || fragment.selectedProduct6Id.equals("0"))fragment.product6Quantity.setText("");
            if (fragment.selectedProduct7Id == null || fragment.selectedProduct7Id.equals("0"))fragment.product7Quantity.setText("");
            if (fragment.selectedProduct8Id == null || fragment.selectedProduct8Id.equals("0"))fragment.product8Quantity.setText("");
            if (fragment.selectedProduct9Id == null || fragment.selectedProduct9Id.equals("0"))fragment.product9Quantity.setText("");
            if (fragment.selectedProduct10Id == null || fragment.selectedProduct10Id.equals("0"))fragment.product10Quantity.setText("");
            // The blanking above must run before the reads below. That way a row with a null or
            // "0" id sends an empty quantity instead of leftover text.
            dialog.dismiss();
            // index must lie within items and point at an Order, or this throws after the dialog
            // has already closed.
            String order_id = ((Order)items.get(index)).id;
            // This is non-null here because of the first check in the chain.
            String company_id = fragment.selectedCompanyId;
            // Product ids are sent exactly as held, so an unused row sends null and a "0" row
            // sends "0".
            String product1_id = fragment.selectedProduct1Id;
            String quantity1 = FieldValidator.getText(fragment.product1Quantity);
            String product2_id = fragment.selectedProduct2Id;
            String quantity2 = FieldValidator.getText(fragment.product2Quantity);
            String product3_id = fragment.selectedProduct3Id;
            String quantity3 = FieldValidator.getText(fragment.product3Quantity);
            String product4_id = fragment.selectedProduct4Id;
            String quantity4 = FieldValidator.getText(fragment.product4Quantity);
            String product5_id = fragment.selectedProduct5Id;
            String quantity5 = FieldValidator.getText(fragment.product5Quantity);
            String product6_id = fragment.selectedProduct6Id;
            String quantity6 = FieldValidator.getText(fragment.product6Quantity);
            String product7_id = fragment.selectedProduct7Id;
            String quantity7 = FieldValidator.getText(fragment.product7Quantity);
            String product8_id = fragment.selectedProduct8Id;
            String quantity8 = FieldValidator.getText(fragment.product8Quantity);
            String product9_id = fragment.selectedProduct9Id;
            String quantity9 = FieldValidator.getText(fragment.product9Quantity);
            String product10_id = fragment.selectedProduct10Id;
            String quantity10 = FieldValidator.getText(fragment.product10Quantity);
            // The transport and payment values are taken from the fragment as they stand, not read
            // from this dialog.
            String transport = fragment.transport;
            // PaymentSelectedListener writes this field, for example "Advance" for spinner
            // position one.
            String payment = fragment.payment;
            // Remarks go out even when empty, because no check above looks at them.
            String more_remarks = FieldValidator.getText(fragment.moreRemarksField);
            // updateOrder takes its arguments by position: order id, company id, ten id and
            // quantity pairs, both extras, then remarks. Keep this order in step with the
            // interface. OrderUpdateCallback handles the result.
            fragment.progressLayout.setVisibility(View.VISIBLE);
            // homeButton is handed to createService. It is neither enabled nor disabled in this
            // handler.
            fragment.progressBar.setVisibility(View.VISIBLE);
            (FieldValidator.createService(fragment.homeButton, false, ApiService.class))
                    .updateOrder(order_id, company_id,
                    product1_id, quantity1, product2_id, quantity2, product3_id, quantity3, product4_id, quantity4, product5_id, quantity5,
                    product6_id, quantity6, product7_id, quantity7, product8_id, quantity8, product9_id, quantity9, product10_id, quantity10,
                    transport, payment, more_remarks).enqueue(new OrderUpdateCallback(fragment));
        }
    }

    /**
     * Stores references only. items is not copied, so a change to that list before the click
     * changes which order index picks.
     */
    public UpdateOrderClickListener(OrderFragment fragment, Dialog dialog, ArrayList items, int index) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.items = items;
        this.index = index;
    }
}
