/*
 * Checks the change-password dialog's fields in a fixed order and, once all checks pass, dismisses
 * the dialog, shows the fragment's progress views and sends the update through ApiService. Only
 * the first failing check sets an error message, and that field then takes focus. The typed
 * current password is compared with the one stored in the fragment's prefs before any request is
 * made. PasswordChangeCallback receives the new password along with the reply.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.api.ApiService;
import app.util.FieldValidator;

public class ChangePasswordClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final EditText currentField, newField, confirmField;
    public final ProfileFragment fragment;

    public ChangePasswordClickListener(ProfileFragment fragment, EditText currentField, EditText newField, EditText confirmField, Dialog dialog) {
        this.fragment = fragment;
        this.currentField = currentField;
        this.newField = newField;
        this.confirmField = confirmField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Holds the field whose check failed; it stays null only on the success path, so focus
        // moves only after an error.
        EditText focusField=null;
        if(FieldValidator.isEmpty(currentField)){
            currentField.setError("please enter current password");
            focusField=currentField;
        }else if(FieldValidator.isEmpty(newField)){
            newField.setError("please enter new password");
            focusField=newField;
        }else if(FieldValidator.isEmpty(confirmField)){
            confirmField.setError("please re-enter new password");
            focusField=confirmField;
        } else if(newField.length()<6){
            newField.setError("please enter at least 6 characters");
            focusField=newField;
        }else if(!FieldValidator.getText(currentField).equals(fragment.prefs.getString("password", "No password"))){
            currentField.setError("Current password does not match");
            focusField=currentField;
        } else {
            if (newField.getText().toString().equals(confirmField.getText().toString())) {

                dialog.dismiss();

                String current = FieldValidator.getText(currentField);
                // Taken from the confirm field, which equals the new field whenever this branch
                // runs.
                String newPassword = FieldValidator.getText(confirmField);

                fragment.progressLayout.setVisibility(View.VISIBLE);
                fragment.progressBar.setVisibility(View.VISIBLE);

                ApiService apiService=FieldValidator.createService(fragment.menuButton, false, ApiService.class);
                // The email also comes from prefs; the call runs asynchronously, and the progress
                // views stay visible until PasswordChangeCallback handles the reply.
                apiService.updatePassword(fragment.prefs.getString("email", "No email"), current, newPassword).enqueue(new PasswordChangeCallback(fragment, newPassword));
            } else {
                confirmField.setError("password does not match");
                focusField=confirmField;
            }
        }

        if(focusField!=null){
            focusField.requestFocus();
        }
    }
}
