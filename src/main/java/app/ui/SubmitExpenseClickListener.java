/*
 * Click handler for the dialog that adds an expense entry through ApiService.addExpense. It checks
 * three text fields, closes the dialog, shows ExpenseFragment's progress views and enqueues the
 * request. The dialog and its fields are passed in when the handler is built, so one listener
 * belongs to one dialog instance. The saved email from the fragment's preferences goes first in
 * the request, then the three field values in the order they appear.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.api.ApiService;
import app.util.FieldValidator;

/**
 * Validates the add-contact dialog, then sends the three fields with the saved email.
 */
public class SubmitExpenseClickListener implements View.OnClickListener {
    public final ExpenseFragment fragment;
    /**
     * This field and the two below are the dialog's inputs. They are read only after every check
     * has passed.
     */
    public final EditText personField;
    public final EditText designationField;
    public final EditText detailsField;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        // Fields are checked in order, and only the first empty one gets the error and focus.
        // Nothing is sent until all three are filled.
        if (FieldValidator.isEmpty(personField))
        {
            personField.setError("please enter contact person");
            personField.requestFocus();
        }
        else if (FieldValidator.isEmpty(designationField))
        {
            designationField.setError("please enter designation of contact person");
            designationField.requestFocus();
        }
        else if (FieldValidator.isEmpty(detailsField))
        {
            detailsField.setError("please enter contact details");
            detailsField.requestFocus();
        }
        else
        {
            // The dialog closes before the request is sent, so a failed send cannot be retried
            // from it. ExpenseAddCallback handles the result.
            dialog.dismiss();
            // The values are read after dismiss, from the same EditText objects that were just
            // validated.
            String contactPerson = FieldValidator.getText(personField);
            String designation = FieldValidator.getText(designationField);
            String contactDetails = FieldValidator.getText(detailsField);
            fragment.progressLayout.setVisibility(View.VISIBLE);
            // Only the progress views are shown here. The menu button is handed to createService
            // as it is, and an unsaved email sends the fallback text "No email".
            fragment.progressBar.setVisibility(View.VISIBLE);
            (FieldValidator.createService(fragment.menuButton, false, ApiService.class))
                    .addExpense(fragment.preferences.getString("email", "No email"), contactPerson, designation, contactDetails)
                    .enqueue(new ExpenseAddCallback(fragment));
        }
    }

    /**
     * Keeps references to the dialog and its three fields so onClick can validate, read and
     * dismiss them later.
     */
    public SubmitExpenseClickListener(ExpenseFragment fragment, EditText personField, EditText designationField, EditText detailsField, Dialog dialog) {
        this.fragment = fragment;
        this.personField = personField;
        this.designationField = designationField;
        this.detailsField = detailsField;
        this.dialog = dialog;
    }
}
