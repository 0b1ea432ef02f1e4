/*
 * Builds and shows a fresh change-password dialog for a ProfileFragment on every click. Its change
 * button is wired to ChangePasswordClickListener and its cancel button to a dismiss listener.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.zensanex.swastikautomation_teamapp.R;

public class ChangePasswordDialogListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ChangePasswordDialogListener(ProfileFragment fragment) {
        this.fragment = fragment;

    }


    @Override
    public void onClick(View v) {
        final Dialog dialog=new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.dialogue_custom_change_password);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(512);
        // Taps outside the dialog do not close it, so typed passwords are not lost by a stray
        // touch.
        dialog.setCanceledOnTouchOutside(false);
        // The fields are looked up in the dialog's own layout, so setContentView must run before
        // these lookups.
        final EditText currentField =dialog.findViewById(R.id.edt_dialogue_current_password);
        final EditText newField =dialog.findViewById(R.id.edt_dialogue_new_password);
        final EditText confirmField =dialog.findViewById(R.id.edt_dialogue_confirm_password);
        Button btnChange=dialog.findViewById(R.id.btn_dialogue_change_password);
        Button btnCancel=dialog.findViewById(R.id.btn_dialogue_cancel_password);

        // Both listeners receive the same dialog instance, so either button can close it.
        btnChange.setOnClickListener(new ChangePasswordClickListener(fragment, currentField, newField, confirmField, dialog));

        btnCancel.setOnClickListener(new DialogDismissListener(fragment, dialog));

        dialog.show();
    }
}
