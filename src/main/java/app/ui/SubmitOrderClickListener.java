/*
 * Validates the add-order dialog and, if every check passes, sends the order to the server. It
 * reads the selected ids and field views that AddOrderDialogClickListener stored on OrderFragment.
 * The checks run in a fixed order and stop at the first problem, leaving the dialog open with an
 * error and focus on the field to fix. On success it clears quantities for rows without a usable
 * product, dismisses the dialog, shows progress and enqueues an addOrder call whose reply goes to
 * OrderCallback.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.api.ApiService;
import app.util.FieldValidator;

public class SubmitOrderClickListener implements View.OnClickListener {
    private final OrderFragment ordersFragment;
    private final Dialog dialog;

    /**
     * The dialog is kept so that a valid submit can dismiss it.
     */
    public SubmitOrderClickListener(OrderFragment ordersFragment, Dialog dialog) {
        this.ordersFragment = ordersFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the stored company id is checked, not the text in the field, so a typed name with
        // no id still fails here.
        if (ordersFragment.selectedCompanyId == null) {
            ordersFragment.companyNameField.setError("Please select company name from list only");
            ordersFragment.companyNameField.requestFocus();
            return;
        }
        // At least one of the ten product ids must be set; the error always goes on row 1,
        // whichever rows are showing.
        if (ordersFragment.selectedProduct1Id == null && ordersFragment.selectedProduct2Id == null && ordersFragment.selectedProduct3Id == null && ordersFragment.selectedProduct4Id == null && ordersFragment.selectedProduct5Id == null
                && ordersFragment.selectedProduct6Id == null && ordersFragment.selectedProduct7Id == null && ordersFragment.selectedProduct8Id == null && ordersFragment.selectedProduct9Id == null && ordersFragment.selectedProduct10Id == null) {
            ordersFragment.product1NameField.setError("Please select at least one product from list only");
            ordersFragment.product1NameField.requestFocus();
            return;
        }
        // Quantities are checked from row 1 to row 10, and only for rows with an id, so the error
        // lands on the first row whose quantity FieldValidator.isEmpty reports as empty. Example:
        // row 1 id null, rows 3 and 5 with ids and blank quantities; the error and focus go to row
        // 3, and row 5 is reported only once row 3 is filled.
        if (ordersFragment.selectedProduct1Id != null && FieldValidator.isEmpty(ordersFragment.product1Quantity)) {
            ordersFragment.product1Quantity.setError("Add quantity");
            ordersFragment.product1Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct2Id != null && FieldValidator.isEmpty(ordersFragment.product2Quantity)) {
            ordersFragment.product2Quantity.setError("Add quantity");
            ordersFragment.product2Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct3Id != null && FieldValidator.isEmpty(ordersFragment.product3Quantity)) {
            ordersFragment.product3Quantity.setError("Add quantity");
            ordersFragment.product3Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct4Id != null && FieldValidator.isEmpty(ordersFragment.product4Quantity)) {
            ordersFragment.product4Quantity.setError("Add quantity");
            ordersFragment.product4Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct5Id != null && FieldValidator.isEmpty(ordersFragment.product5Quantity)) {
            ordersFragment.product5Quantity.setError("Add quantity");
            ordersFragment.product5Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct6Id != null && FieldValidator.isEmpty(ordersFragment.product6Quantity)) {
            ordersFragment.product6Quantity.setError("Add quantity");
            ordersFragment.product6Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct7Id != null && FieldValidator.isEmpty(ordersFragment.product7Quantity)) {
            ordersFragment.product7Quantity.setError("Add quantity");
            ordersFragment.product7Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct8Id != null && FieldValidator.isEmpty(ordersFragment.product8Quantity)) {
            ordersFragment.product8Quantity.setError("Add quantity");
            ordersFragment.product8Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct9Id != null && FieldValidator.isEmpty(ordersFragment.product9Quantity)) {
            ordersFragment.product9Quantity.setError("Add quantity");
            ordersFragment.product9Quantity.requestFocus();
            return;
        }
        if (ordersFragment.selectedProduct10Id != null && FieldValidator.isEmpty(ordersFragment.product10Quantity)) {
            ordersFragment.product10Quantity.setError("Add quantity");
            ordersFragment.product10Quantity.requestFocus();
            return;
        }
        // This clearing runs only after every check has passed. Any row whose id is null or "0"
        // has its quantity blanked so that text typed there is not sent. For example, 5 typed in
        // row 2 with no product picked goes out as a null id plus whatever FieldValidator.getText
        // returns for the now-blank field.
        if (ordersFragment.selectedProduct1Id == null || ordersFragment.selectedProduct1Id.equals("0")) {
            ordersFragment.product1Quantity.setText("");
        }
        if (ordersFragment.selectedProduct2Id == null || ordersFragment.selectedProduct2Id.equals("0")) {
            ordersFragment.product2Quantity.setText("");
        }
        if (ordersFragment.selectedProduct3Id == null || ordersFragment.selectedProduct3Id.equals("0")) {
            ordersFragment.product3Quantity.setText("");
        }
        if (ordersFragment.selectedProduct4Id == null || ordersFragment.selectedProduct4Id.equals("0")) {
            ordersFragment.product4Quantity.setText("");
        }
        if (ordersFragment.selectedProduct5Id == null || ordersFragment.selectedProduct5Id.equals("0")) {
            ordersFragment.product5Quantity.setText("");
        }
        if (ordersFragment.selectedProduct6Id == null || ordersFragment.selectedProduct6Id.equals("0")) {
            ordersFragment.product6Quantity.setText("");
        }
        if (ordersFragment.selectedProduct7Id == null || ordersFragment.selectedProduct7Id.equals("0")) {
            ordersFragment.product7Quantity.setText("");
        }
        if (ordersFragment.selectedProduct8Id == null || ordersFragment.selectedProduct8Id.equals("0")) {
            ordersFragment.product8Quantity.setText("");
        }
        if (ordersFragment.selectedProduct9Id == null || ordersFragment.selectedProduct9Id.equals("0")) {
            ordersFragment.product9Quantity.setText("");
        }
        if (ordersFragment.selectedProduct10Id == null || ordersFragment.selectedProduct10Id.equals("0")) {
            ordersFragment.product10Quantity.setText("");
        }
        // The dialog is dismissed before the request so it does not wait on the network; the view
        // objects stay readable after dismissal, which the reads below rely on.
        dialog.dismiss();
        // Quantities are read after the clearing above, so skipped rows contribute blank text.
        String product1Quantity = FieldValidator.getText(ordersFragment.product1Quantity);
        String product2Quantity = FieldValidator.getText(ordersFragment.product2Quantity);
        String product3Quantity = FieldValidator.getText(ordersFragment.product3Quantity);
        String product4Quantity = FieldValidator.getText(ordersFragment.product4Quantity);
        String product5Quantity = FieldValidator.getText(ordersFragment.product5Quantity);
        String product6Quantity = FieldValidator.getText(ordersFragment.product6Quantity);
        String product7Quantity = FieldValidator.getText(ordersFragment.product7Quantity);
        String product8Quantity = FieldValidator.getText(ordersFragment.product8Quantity);
        String product9Quantity = FieldValidator.getText(ordersFragment.product9Quantity);
        String product10Quantity = FieldValidator.getText(ordersFragment.product10Quantity);
        String moreRemarks = FieldValidator.getText(ordersFragment.moreRemarksField);
        // Progress is made visible here, and this listener does not hide it again.
        ordersFragment.progressLayout.setVisibility(View.VISIBLE);
        ordersFragment.progressBar.setVisibility(View.VISIBLE);
        (FieldValidator.createService(ordersFragment.homeButton, false, ApiService.class))
                .addOrder(ordersFragment.selectedCompanyId, ordersFragment.preferences.getString("user_id", "No user_id"),
                        ordersFragment.selectedProduct1Id, product1Quantity, ordersFragment.selectedProduct2Id, product2Quantity,
                        ordersFragment.selectedProduct3Id, product3Quantity, ordersFragment.selectedProduct4Id, product4Quantity,
                        ordersFragment.selectedProduct5Id, product5Quantity, ordersFragment.selectedProduct6Id, product6Quantity,
                        ordersFragment.selectedProduct7Id, product7Quantity, ordersFragment.selectedProduct8Id, product8Quantity,
                        ordersFragment.selectedProduct9Id, product9Quantity, ordersFragment.selectedProduct10Id, product10Quantity,
                        ordersFragment.transport, ordersFragment.payment, moreRemarks)
                .enqueue(new OrderCallback(ordersFragment));
    }
}
