/*
 * Each click builds a fresh work-status dialog and stores its title, spinner and two buttons on
 * the VisitFragment. It fills the spinner from the fragment's workAnswers list and wires the
 * selection, add and cancel listeners before showing the dialog. The add and cancel listeners
 * receive the dialog itself so that either can close it; touching outside cannot.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * Opens the "Are you on work today?" dialog for VisitFragment. Its views are kept on the fragment
 * so the spinner and button listeners can reach them.
 */
public class WorkAnswerDialogClickListener implements View.OnClickListener {
    private final VisitFragment host;

    public WorkAnswerDialogClickListener(VisitFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Dialog addDialog = new Dialog(host.getActivity());
        addDialog.setContentView(R.layout.dialogue_custom_answer_work);
        addDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        addDialog.getWindow().setSoftInputMode(512);
        addDialog.setCanceledOnTouchOutside(false);
        // These fields are set before the adapter and listeners below use them, and they are
        // replaced on every click, so they always refer to the newest dialog.
        host.dialogTitle = (TextView) addDialog.findViewById(R.id.txt_dialouge_title);
        host.statusSpinner = (Spinner) addDialog.findViewById(R.id.spinner_work_answer_category);
        host.addAnswerButton = (Button) addDialog.findViewById(R.id.btn_add_work_answer);
        host.cancelAnswerButton = (Button) addDialog.findViewById(R.id.btn_cancel_work_answer);
        ArrayAdapter<String> workAdapter = new ArrayAdapter<>(host.getActivity(), android.R.layout.simple_spinner_dropdown_item, host.workAnswers);
        host.statusSpinner.setAdapter(workAdapter);
        host.dialogTitle.setText("Are you on work today?");
        host.statusSpinner.setOnItemSelectedListener(new WorkStatusSelectedListener(host));
        // The add button is handled by LocationCheckClickListener, which also receives the dialog
        // so it can close it.
        host.addAnswerButton.setOnClickListener(new LocationCheckClickListener(host, addDialog));
        host.cancelAnswerButton.setOnClickListener(new CancelDialogListener(host, addDialog));
        addDialog.show();
    }
}
