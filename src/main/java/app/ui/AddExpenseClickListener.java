/*
 * Each click builds a new dialog from the add-expense layout, sized full width and as tall as its
 * content, and sets its title. It then gives the three input fields and the dialog itself to the
 * two button listeners and shows it. Nothing is kept between clicks, so each dialog starts from
 * the layout's own state.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * Opens the add-expense dialog. Submitting and closing are handled by SubmitExpenseClickListener
 * and CloseDialogClickListener.
 */
public class AddExpenseClickListener implements View.OnClickListener {
    public final ExpenseFragment fragment;

    public AddExpenseClickListener(ExpenseFragment expenseFragment) {
        this.fragment = expenseFragment;
    }

    @Override
    public void onClick(View v) {

        // A new Dialog is made on every click from the fragment's activity, so earlier dialogs and
        // their listeners are not reused.
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.dialogue_custom_add_expense);

        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(512);

        // Outside taps do not close the dialog, which leaves its buttons as the way out from
        // inside it.
        dialog.setCanceledOnTouchOutside(false);

        final EditText name = dialog.findViewById(R.id.edt_dialogue_expense_name);
        final EditText amount = dialog.findViewById(R.id.edt_dialogue_expense_amount);
        final EditText description = dialog.findViewById(R.id.edt_dialogue_expense_description);
        final TextView titleTxt = dialog.findViewById(R.id.txt_dialouge_title);
        final Button cancelBtn = dialog.findViewById(R.id.btn_dialogue_cancel_expense);
        final Button addBtn = dialog.findViewById(R.id.btn_dialogue_add_expense);

        titleTxt.setText("Add new expense");

        // The submitter receives the EditText views rather than their text, so it reads whatever
        // is typed at the moment Add is pressed.
        addBtn.setOnClickListener(new SubmitExpenseClickListener(fragment, name, amount, description, dialog));

        cancelBtn.setOnClickListener(new CloseDialogClickListener(fragment, dialog));

        dialog.show();
    }
}
