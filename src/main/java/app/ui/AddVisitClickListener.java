/*
 * Builds a fresh add-visit dialog on each click. It inflates the layout, sizes the window, looks
 * up the form views into VisitFragment fields, and fills the company suggestions and the category
 * spinner. It then attaches the category, submit and cancel listeners and shows the dialog. Each
 * listener created here gets the same fragment, and the submit and cancel ones also get this
 * dialog.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * Opens the add-visit dialog and stores its views on the VisitFragment, where later listeners read
 * them. Each click replaces those fields with the new dialog's views.
 */
public class AddVisitClickListener implements View.OnClickListener {
    public final VisitFragment fragment;

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.dialogue_custom_add_visit);
        // Full screen width, but only as tall as the form needs.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(512);
        // Taps outside the window are ignored, so a stray touch does not close the form and lose
        // what was typed.
        dialog.setCanceledOnTouchOutside(false);

        fragment.companyNameInput = (AutoCompleteTextView)dialog.findViewById(R.id.edt_dialogue_company_name);
        fragment.dialogTitle = (TextView)dialog.findViewById(R.id.txt_dialouge_title);
        fragment.companyPersonInput = (EditText)dialog.findViewById(R.id.edt_dialogue_company_person);
        fragment.designationInput = (EditText)dialog.findViewById(R.id.edt_dialogue_person_designation);
        fragment.contactInput = (EditText)dialog.findViewById(R.id.edt_dialogue_person_contact);
        fragment.detailInput = (EditText)dialog.findViewById(R.id.edt_dialogue_more_detail);
        fragment.addVisitBtn = (Button)dialog.findViewById(R.id.btn_dialogue_add_visit);
        fragment.updateVisitBtn = (Button)dialog.findViewById(R.id.btn_dialogue_update_visit);
        fragment.cancelVisitBtn = (Button)dialog.findViewById(R.id.btn_dialogue_cancel_visit);
        fragment.categorySpinner = (Spinner)dialog.findViewById(R.id.spinner_visit_category);

        // Adding a new visit, so the update button is not needed
        fragment.updateVisitBtn.setVisibility(View.GONE);

        fragment.loadCompanySuggestions(fragment.companyNameInput);

        // The spinner lists fragment.visitTypes in their list order, and VisitStatusListener
        // receives the chosen position.
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, fragment.visitTypes);
        fragment.categorySpinner.setAdapter(categoryAdapter);

        fragment.dialogTitle.setText("Add client visit");

        fragment.categorySpinner.setOnItemSelectedListener(new VisitStatusListener(fragment));

        fragment.addVisitBtn.setOnClickListener(new VisitSubmitListener(fragment, dialog));

        fragment.cancelVisitBtn.setOnClickListener(new DismissClickListener(fragment, dialog));

        // Shown last, after every view has its adapter and listener, so the user never sees a
        // half-wired form.
        dialog.show();
    }

    /**
     * The fragment must be attached to an activity when the click happens, because onClick uses
     * getActivity() as the dialog context.
     */
    public AddVisitClickListener(VisitFragment fragment) {
        this.fragment = fragment;
    }
}
