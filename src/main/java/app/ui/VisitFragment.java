/*
 * Home screen fragment that shows the user's attendance state and visit highlights and opens the
 * edit-visit dialog. onCreateView binds the views, fills the fixed visit-type and attendance
 * lists, wires the click listeners and calls loadAttendanceStatus. A successful attendance
 * response then calls loadVisitsByUserId, so on startup the visit request follows the attendance
 * request. Each loader shows the progress overlay and disables the menu button and the three
 * summary cards before enqueueing its request. The public fields are shared state that the
 * listener and callback classes given this fragment read and write, and showEditVisitDialog
 * repoints the dialog input fields on every call.
 */
package app.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationRequest;
import com.zensanex.swastikautomation_teamapp.R;

import java.util.ArrayList;

import app.adapter.CompanyNameAdapter;
import app.adapter.VisitAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.api.response.CompanyListResponse;
import app.api.response.WorkAnswerResponse;
import app.model.Company;
import app.model.PartyVisit;
import app.model.WorkAnswerRef;
import app.util.FieldValidator;

public class VisitFragment extends Fragment {
    public ImageButton menuButton, addVisitButton;
    public View rootView;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;
    public SharedPreferences preferences;
    public RecyclerView recyclerView;
    public TextView noDataText;
    public VisitAdapter visitAdapter;
    public com.google.android.gms.location.FusedLocationProviderClient locationClient;
    public AutoCompleteTextView companyNameInput;
    public EditText companyPersonInput, designationInput, contactInput, detailInput;
    public TextView totalVisitText, totalOrdersText, pendingTasksText, receivableAmountText, dialogTitle;
    public CardView totalOrderCard, pendingTasksCard, receivableAmountCard;
    /**
     * Company list from the last "200" reply to loadCompanySuggestions; null until such a reply
     * arrives.
     */
    public ArrayList<Company> companies;
    /**
     * Null until assigned; showEditVisitDialog reads visits.get(index), so the list must be loaded
     * and must hold that index before the dialog opens.
     */
    public ArrayList<PartyVisit> visits = null;
    /**
     * Replaced by every successful attendance response; only its first entry sets the label.
     */
    public ArrayList<WorkAnswerRef> workStatuses = null;
    /**
     * Entry order defines spinner positions 0 to 3, which showEditVisitDialog relies on when it
     * maps a stored status back to a selection.
     */
    public ArrayList<String> visitTypes = new ArrayList<String>();
    /**
     * The same four answers, in the same order, that WorkStatusSelectedListener maps from
     * positions 0 to 3.
     */
    public ArrayList<String> workAnswers = new ArrayList<String>();
    public Spinner categorySpinner, statusSpinner;
    /**
     * Set by spinner listeners; WorkStatusSelectedListener writes attendanceStatus.
     */
    public String visitCategory, attendanceStatus;
    public Button cancelAnswerButton, addVisitBtn, updateVisitBtn, cancelVisitBtn, workAnswerBtn, addAnswerButton;
    public Button workAnswerText;
    /**
     * Boxed, so they are null rather than zero until something assigns them.
     */
    public Double latitude, longitude;
    /**
     * requestLocationPermissions checks both permissions and requests any one that is not granted.
     */
    public String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_page, container, false);

        menuButton = rootView.findViewById(R.id.menu_button_home);
        addVisitButton = rootView.findViewById(R.id.btn_add_visit);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressLayout = rootView.findViewById(R.id.progressbar_layout);
        // The "pref" file supplies the user_id or email for every request this fragment makes.
        preferences = getActivity().getSharedPreferences("pref", 0);
        recyclerView = rootView.findViewById(R.id.recycler);
        noDataText = rootView.findViewById(R.id.txt_no_data);
        // Created here so that LocationCheckClickListener can ask it for the last location.
        locationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(getActivity());

        totalVisitText = rootView.findViewById(R.id.total_visit);
        totalOrdersText = rootView.findViewById(R.id.txt_total_orders);
        pendingTasksText = rootView.findViewById(R.id.txt_pending_tasks);
        receivableAmountText = rootView.findViewById(R.id.txt_receivable_amount);

        totalOrderCard = rootView.findViewById(R.id.total_order_card);
        pendingTasksCard = rootView.findViewById(R.id.pending_tasks_card);
        receivableAmountCard = rootView.findViewById(R.id.receivable_amount_card);

        workAnswerText = rootView.findViewById(R.id.txt_work_answer);
        workAnswerBtn = rootView.findViewById(R.id.btn_work_answer);

        // Clearing first keeps each list at four entries when the view is recreated, because these
        // fields live on the fragment and outlive its views.
        visitTypes.clear();
        visitTypes.add("First visit");
        visitTypes.add("Follow up");
        visitTypes.add("Deal done");
        visitTypes.add("Not interested");

        workAnswers.clear();
        workAnswers.add("On work");
        workAnswers.add("On half day");
        workAnswers.add("On leave");
        workAnswers.add("Public holiday");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Location request settings; the request is not used afterwards
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        long interval = 500;
        request.setInterval(interval);
        long fastestInterval = 250;
        request.setFastestInterval(fastestInterval);

        // Stays disabled until an attendance response with status "201" enables it.
        workAnswerBtn.setEnabled(false);

        // Starts the startup chain, in which the attendance reply triggers the visit request.
        loadAttendanceStatus();

        menuButton.setOnClickListener(new VisitToolbarNavListener(this));

        addVisitButton.setOnClickListener(new AddVisitClickListener(this));

        totalOrderCard.setOnClickListener(new OpenOrdersClickListener(this));

        pendingTasksCard.setOnClickListener(new OpenTasksClickListener(this));

        receivableAmountCard.setOnClickListener(new OpenExpensesClickListener(this));

        workAnswerBtn.setOnClickListener(new WorkAnswerDialogClickListener(this));

        return rootView;
    }

    // Fetch data for the user_id from the server
    public static void loadVisitsByUserId(final VisitFragment fragment) {
        // Navigation is locked while the request runs. Nothing here unlocks it, so
        // HighlightsCallback has to.
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.menuButton.setEnabled(false);
        fragment.totalOrderCard.setEnabled(false);
        fragment.pendingTasksCard.setEnabled(false);
        fragment.receivableAmountCard.setEnabled(false);

        // If no user_id is stored, the placeholder string is sent to the server as the id.
        String user_id = fragment.preferences.getString("user_id", "No user_id");

        // The call is asynchronous, so this method returns while the controls are still locked.
        ApiClient.getClient().create(ApiService.class).getHighlights(user_id).enqueue(new HighlightsCallback(fragment));
    }
    // Fetch data for the email from the server
    public static void loadVisitsByEmail(final VisitFragment fragment) {
        // Same locking as loadVisitsByUserId. Unlocking is left to VisitListCallback.
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.menuButton.setEnabled(false);
        fragment.totalOrderCard.setEnabled(false);
        fragment.pendingTasksCard.setEnabled(false);
        fragment.receivableAmountCard.setEnabled(false);

        // A missing email is replaced by a placeholder string, which is still sent as the query.
        String email = fragment.preferences.getString("email", "No email");
        ApiClient.getClient().create(ApiService.class).getPartyVisits(email).enqueue(new VisitListCallback(fragment));
    }

    // Requesting location permission
    public static boolean requestLocationPermissions(final VisitFragment fragment) {
        // True only when every listed permission is already granted. If any is missing, the system
        // request is sent and false is returned at once, before the user answers, so callers treat
        // that tap as denied.
        boolean locationPermission = false;
        ArrayList<String> permissionsNeeded = new ArrayList<>();
        for (String perm : fragment.locationPermissions) {
            // For example, with coarse granted and fine not, only ACCESS_FINE_LOCATION is
            // collected and requested.
            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.getActivity(), perm) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(perm);
        }
        if (!permissionsNeeded.isEmpty()) {
            // Request code 11 identifies this request in the fragment's permission result
            // callback.
            fragment.requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 11);
        } else {
            locationPermission = true;
        }
        return locationPermission;
    }

    // Fetching attendance status by User_id from server
    public final void loadAttendanceStatus() {
        // Same lock as the visit loaders; both the response path and the failure path release it.
        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        menuButton.setEnabled(false);
        totalOrderCard.setEnabled(false);
        pendingTasksCard.setEnabled(false);
        receivableAmountCard.setEnabled(false);

        String user_id = preferences.getString("user_id", "No user_id");
        ApiClient.getClient().create(ApiService.class).getWorkAnswers(user_id).enqueue(new retrofit2.Callback<WorkAnswerResponse>() {
            @Override
            public void onResponse(retrofit2.Call<WorkAnswerResponse> call, retrofit2.Response<WorkAnswerResponse> response) {
                // Controls are released before the body is inspected, so they come back even when
                // the HTTP response is unsuccessful.
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                menuButton.setEnabled(true);
                totalOrderCard.setEnabled(true);
                pendingTasksCard.setEnabled(true);
                receivableAmountCard.setEnabled(true);

                if (response.isSuccessful()) {
                    WorkAnswerResponse res = response.body();
                    // Status is compared as a string. On "200" the add-visit button and the
                    // recorded answer label are shown; on "201" only the enabled attendance button
                    // is offered; any other value leaves visibility unchanged.
                    String status = res.status;
                    workStatuses = res.workAnswers;
                    if (status.equals("200")) {
                        addVisitButton.setVisibility(View.VISIBLE);
                        workAnswerBtn.setVisibility(View.GONE);
                        workAnswerText.setVisibility(View.VISIBLE);
                        // Only the first entry is read, so on "200" the list must be non-empty; an
                        // answer outside the four known strings leaves the label's previous text.
                        if (workStatuses.get(0).workAnswer.equals("On work")) {
                            workAnswerText.setText("On work");
                        }
                        if (workStatuses.get(0).workAnswer.equals("On half day")) {
                            workAnswerText.setText("On half day");
                        }
                        if (workStatuses.get(0).workAnswer.equals("On leave")) {
                            workAnswerText.setText("On leave");
                        }
                        if (workStatuses.get(0).workAnswer.equals("Public holiday")) {
                            workAnswerText.setText("Public holiday");
                        }
                    }
                    if (status.equals("201")) {
                        addVisitButton.setVisibility(View.GONE);
                        workAnswerBtn.setVisibility(View.VISIBLE);
                        workAnswerBtn.setEnabled(true);
                        workAnswerText.setVisibility(View.GONE);
                    }
                    // Called for every successful HTTP response whatever its status, and it locks
                    // the controls again right after they were released.
                    loadVisitsByUserId(VisitFragment.this);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<WorkAnswerResponse> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                menuButton.setEnabled(true);
                totalOrderCard.setEnabled(true);
                pendingTasksCard.setEnabled(true);
                receivableAmountCard.setEnabled(true);

                // On failure the visit list is not requested.
                FieldValidator.showToast(VisitFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
          });
    }

    // Edit/Update dialog
    public static void showEditVisitDialog(final VisitFragment fragment, int index) {
        // Reuses the add-visit layout for editing: the add button is hidden, the fields are filled
        // from visits.get(index), and the update button carries the same index.
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.dialogue_custom_add_visit);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setSoftInputMode(512);
        // A tap outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);

        // These assignments repoint the fragment's shared input fields to this dialog's views,
        // replacing those from any earlier dialog.
        fragment.companyNameInput = dialog.findViewById(R.id.edt_dialogue_company_name);
        fragment.dialogTitle = dialog.findViewById(R.id.txt_dialouge_title);
        fragment.companyPersonInput = dialog.findViewById(R.id.edt_dialogue_company_person);
        fragment.designationInput = dialog.findViewById(R.id.edt_dialogue_person_designation);
        fragment.contactInput = dialog.findViewById(R.id.edt_dialogue_person_contact);
        fragment.detailInput = dialog.findViewById(R.id.edt_dialogue_more_detail);
        fragment.addVisitBtn = dialog.findViewById(R.id.btn_dialogue_add_visit);
        fragment.updateVisitBtn = dialog.findViewById(R.id.btn_dialogue_update_visit);
        fragment.cancelVisitBtn = dialog.findViewById(R.id.btn_dialogue_cancel_visit);
        fragment.categorySpinner = dialog.findViewById(R.id.spinner_visit_category);

        fragment.addVisitBtn.setVisibility(View.GONE);

        // Suggestions are requested before the name is filled in below, so the query uses the new
        // field's text at that moment; the adapter is attached later, when the reply arrives.
        fragment.loadCompanySuggestions(fragment.companyNameInput);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, fragment.visitTypes);
        fragment.categorySpinner.setAdapter(adapter);

        // The listener is attached before the selection calls below, so those programmatic
        // selections can reach it.
        fragment.categorySpinner.setOnItemSelectedListener(new VisitStatusSpinnerListener(fragment));

        fragment.companyNameInput.setText(fragment.visits.get(index).companyName);
        fragment.dialogTitle.setText("Update client visit");
        fragment.companyPersonInput.setText(fragment.visits.get(index).visitedPerson);
        fragment.designationInput.setText(fragment.visits.get(index).designation);
        fragment.contactInput.setText(fragment.visits.get(index).phone);
        // Stored statuses map to visitTypes positions, so "Deal done" selects 2; a status that
        // matches none leaves the spinner where it starts.
        if (fragment.visits.get(index).status.equals("First visit")) {
            fragment.categorySpinner.setSelection(0);
        }
        if (fragment.visits.get(index).status.equals("Follow up")) {
            fragment.categorySpinner.setSelection(1);
        }
        if (fragment.visits.get(index).status.equals("Deal done")) {
            fragment.categorySpinner.setSelection(2);
        }
        if (fragment.visits.get(index).status.equals("Not interested")) {
            fragment.categorySpinner.setSelection(3);
        }
        fragment.detailInput.setText(fragment.visits.get(index).detail);

        // The index is passed on so that the update applies to the same list entry that filled the
        // form.
        fragment.updateVisitBtn.setOnClickListener(new UpdateVisitClickListener(fragment, dialog, index));
        fragment.cancelVisitBtn.setOnClickListener(new DismissDialogListener(fragment, dialog));
        dialog.show();
    }

    // Get suggestions of company
    public final void loadCompanySuggestions(final AutoCompleteTextView companyInput) {
        String email = preferences.getString("email", "No email");

        // The query is the field's current text with surrounding spaces trimmed.
        String company = companyInput.getText().toString().trim();
        ApiClient.getClient().create(ApiService.class).getCompanyList(email, company).enqueue(new retrofit2.Callback<CompanyListResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CompanyListResponse> call, retrofit2.Response<CompanyListResponse> response) {
                if (response.isSuccessful()) {
                    CompanyListResponse res = response.body();
                    String status = res.status;

                    // Status "200" stores the list in companies and shows it through
                    // CompanyNameAdapter; "201" only shows a toast.
                    if (status.equals("200")) {
                        companies = res.companies;
                        CompanyNameAdapter adapter = new CompanyNameAdapter(getActivity(), companies);
                        companyInput.setAdapter(adapter);
                    }
                    if (status.equals("201")) {
                        FieldValidator.showToast(VisitFragment.this,"You are not allowed to visit any company", Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CompanyListResponse> call, Throwable t) {
            }
        });
    }

    // Opening map at the given location
    public static void openMap(VisitFragment fragment, String latitude, String longitude) {
        // Coordinates are joined as given, so "1.5" and "2.5" give q=loc:1.5,2.5; ACTION_VIEW
        // hands the URI to whichever app handles it.
        String strUri = "http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(strUri));
        fragment.startActivity(intent);
    }
}
