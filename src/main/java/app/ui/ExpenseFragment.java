/*
 * Expense list screen. On creation it fills a three-entry status spinner; loadExpenseSummary then
 * fetches the receivable amount and, on any HTTP response, goes on to the pending, approved or
 * rejected list loader that statusFilter selects. Each network call first shows the progress
 * overlay and disables the menu button. Image updates happen in two steps that share expenseId and
 * uploadType: a chooseImageType method checks permissions, records both fields and starts the crop
 * activity with request code 203, and onActivityResult later uses them to pick one of three upload
 * endpoints. The static confirm methods build Yes/No dialogs whose listeners act on the given list
 * position.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensanex.swastikautomation_teamapp.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.adapter.ExpenseAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.api.response.HighlightsResponse;
import app.api.response.StatusResponse;
import app.model.Expense;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseFragment extends Fragment {

    /**
     * Request code sent with the permission request made in checkPermissions.
     */
    private static final int CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE = 12;
    /**
     * Id of the expense whose image is being replaced; it is set before the crop activity starts
     * and read in onActivityResult as the text part of the upload.
     */
    public String expenseId;
    /**
     * Holds "1", "2" or "3" to select the image slot that onActivityResult uploads to; any other
     * value makes it send nothing.
     */
    public String uploadType;

    /**
     * All three must be granted before an image can be chosen; checkPermissions asks only for
     * those still missing.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public ImageButton menuButton;
    public ImageButton addExpenseButton;
    public View rootView;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;
    public SharedPreferences preferences;
    public Spinner categorySpinner;
    public ArrayList<String> statuses = new ArrayList<>();
    /**
     * Lowercase key that the summary callback compares with "pending", "approved" and "rejected".
     * The spinner shows capitalised labels, so anything that writes this field must use the
     * lowercase form for a list to load.
     */
    public String statusFilter = "pending";
    public TextView receivableAmountText;
    public RecyclerView recyclerView;
    /**
     * Current list rows; the chooseImageType methods index this list by row position to find the
     * expense id.
     */
    public ArrayList<Expense> expenses;
    public TextView noDataText;

    public ExpenseAdapter expenseAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        com.facebook.drawee.backends.pipeline.Fresco.initialize(Objects.requireNonNull(getActivity()));
        rootView = inflater.inflate(R.layout.fragment_expense_page, container, false);
        menuButton = rootView.findViewById(R.id.menu_button_home);
        addExpenseButton = rootView.findViewById(R.id.btn_add_expense);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressLayout = rootView.findViewById(R.id.progressbar_layout);
        preferences = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        categorySpinner = rootView.findViewById(R.id.expense_category);
        noDataText = rootView.findViewById(R.id.txt_no_data);
        receivableAmountText = rootView.findViewById(R.id.txt_receivable_amount);
        recyclerView = rootView.findViewById(R.id.recycler);

        // statuses is an instance field that outlives the view, so without this clear each new
        // view of the same fragment would append another three entries.
        statuses.clear();
        statuses.add("Pending");
        statuses.add("Approved");
        statuses.add("Rejected");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, statuses);
        categorySpinner.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The chosen list is loaded from this call's callback rather than here, so the list is
        // fetched only after the summary call answers.
        loadExpenseSummary();

        menuButton.setOnClickListener(new ExpenseToolbarNavListener(this));
        addExpenseButton.setOnClickListener(new AddExpenseClickListener(this));
        categorySpinner.setOnItemSelectedListener(new StatusSpinnerListener(this));

        return rootView;
    }

    /**
     * Collects each required permission that is not yet granted. If any remain, it requests just
     * those under code 12 and returns false at once, without waiting for the user's answer. It
     * returns true only when all three are already granted. Example: camera granted and both
     * storage permissions denied gives a two-entry request, and the caller gets false.
     */
    public final boolean checkPermissions() {
        ArrayList<String> permissionsNeeded = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), CAMERA_AND_EXTERNAL_STORAGE_REQUEST_CODE);
            return false;
        }
        return true;
    }

    /**
     * Shows progress and locks the menu button and spinner while the summary call is in flight.
     * Both callbacks unlock them again while the page is still shown.
     */
    public final void loadExpenseSummary() {
        // The summary is keyed by the stored user_id, while the list calls send the stored email.
        final String me = preferences.getString("user_id", "No user_id");

        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        menuButton.setEnabled(false);
        // The spinner is locked as well, so the filter cannot change while the summary call, whose
        // callback reads statusFilter, is in flight.
        categorySpinner.setEnabled(false);

        ApiService service = ApiClient.getClient().create(ApiService.class);
        Call<HighlightsResponse> call = service.getHighlights(me);

        call.enqueue(new Callback<HighlightsResponse>() {
            @Override
            public void onResponse(@NonNull Call<HighlightsResponse> call, @NonNull Response<HighlightsResponse> response) {
                // A member who left the page before the answer gets neither message nor list.
                if (!isAdded()) return;
                // The overlay and both controls are restored before the status is read, so even an
                // unsuccessful response leaves the page usable.
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                menuButton.setEnabled(true);
                categorySpinner.setEnabled(true);

                // A non-2xx response skips the amount update but still continues to the list load
                // below.
                if (response.isSuccessful()) {
                    String status = response.body().status;
                    String receivableAmount = response.body().receivableAmount;

                    // Status 200 shows the amount after a rupee sign, or ₹0 when the field is
                    // absent. 201 shows ₹0 and an error toast. Any other status leaves the
                    // previous text in place.
                    if ("200".equals(status)) {
                        if (receivableAmount != null) {
                            receivableAmountText.setText("₹" + receivableAmount);
                        }
                        else {
                            receivableAmountText.setText("₹" + "0");
                        }
                    }
                    if ("201".equals(status)) {
                        receivableAmountText.setText("₹" + "0");
                        Toast.makeText(getActivity(), "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                    }
                }

                // Exactly one loader runs for the three known filter values; any other value loads
                // nothing, and the list stays as it was.
                if (statusFilter.equals("pending")) {
                    loadPendingExpenses();
                }

                if (statusFilter.equals("approved")) {
                    loadApprovedExpenses();
                }

                if (statusFilter.equals("rejected")) {
                    loadRejectedExpenses();
                }
            }

            @Override
            public void onFailure(@NonNull Call<HighlightsResponse> call, @NonNull Throwable t) {
                // After a network failure the page is unlocked and a toast is shown, but no list
                // load follows.
                if (!isAdded()) return;
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                menuButton.setEnabled(true);
                categorySpinner.setEnabled(true);
                Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Pending Status: api callback 
    private void loadPendingExpenses() {
        // The list calls use the stored email, or the literal "No email" when none has been saved.
        final String me = preferences.getString("email", "No email");

        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Only the menu button is locked here; the spinner, already re-enabled by the summary
        // callback, stays usable while the list loads.
        menuButton.setEnabled(false);
        ApiService service = ApiClient.getClient().create(ApiService.class);
        service.getPendingExpenses(me).enqueue(new PendingExpensesCallback(this));
    }

    // Aprroved Status: api callback 
    private void loadApprovedExpenses() {
        final String me = preferences.getString("email", "No email");

        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        menuButton.setEnabled(false);
        // Same steps as loadPendingExpenses; only the endpoint and the callback class differ.
        ApiService service = ApiClient.getClient().create(ApiService.class);
        service.getApprovedExpenses(me).enqueue(new ApprovedExpensesCallback(this));
    }

    // Rejected Status: api callback 
    private void loadRejectedExpenses() {
        final String me = preferences.getString("email", "No email");

        progressLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        menuButton.setEnabled(false);
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // Same steps as loadPendingExpenses; only the endpoint and the callback class differ.
        service.getRejectedExpenses(me).enqueue(new RejectedExpensesCallback(this));
    }

    /**
     * Builds a Yes/No confirmation that back presses and outside taps cannot dismiss. Yes passes
     * the position captured now to ExpenseDeleteClickListener, so that index is what the delete
     * acts on.
     */
    public static void confirmDeleteExpense(ExpenseFragment fragment, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setCancelable(false);
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("Yes", new ExpenseDeleteClickListener(fragment, position));
        builder.setNegativeButton("No", new CloseDialogListener(fragment));
        builder.create().show();
    }

    // update image with upload type "1"
    public static void chooseImageTypeOne(ExpenseFragment fragment, final int position) {
        if (fragment.checkPermissions()) {
            // Must be set before startCrop. onActivityResult picks the endpoint from it: "1"
            // image 1, "2" image 2, "3" image 3.
            fragment.uploadType = "1";
            // The id is copied now because the result arrives later in onActivityResult. position
            // must be a valid index into expenses, or get throws IndexOutOfBoundsException.
            fragment.expenseId = fragment.expenses.get(position).id;
            fragment.startCrop();
        }
        else {
            // This dialog is shown in the same call as the permission request that
            // checkPermissions has just made, and it points to app settings for permissions denied
            // with "Don't Ask Again".
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
            alert.setTitle("You have denied some permissions");
            alert.setMessage("Storage permission is required to update profile picture.\n\nIf you have denied it using\n☑ Don't Ask Again\nthen go to\n[SETTING] > [PERMISSIONS]\nand allow all permissions.\n");
            alert.setPositiveButton("Go to Settings", new OpenAppSettingsListener(fragment));
            alert.setNegativeButton("No, Thanks", new PermissionDeniedListener(fragment));
            alert.show();
        }
    }

    // update image with upload type "2"
    public static void chooseImageTypeTwo(ExpenseFragment fragment, final int position) {
        // Same flow as type one; "2" selects the image 2 upload.
        if (fragment.checkPermissions()) {
            fragment.uploadType = "2";
            fragment.expenseId = fragment.expenses.get(position).id;
            fragment.startCrop();
        }
        else {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
            alert.setTitle("You have denied some permissions");
            alert.setMessage("Storage permission is required to update profile picture.\n\nIf you have denied it using\n☑ Don't Ask Again\nthen go to\n[SETTING] > [PERMISSIONS]\nand allow all permissions.\n");
            // Only the two listener classes differ from the type-one denial dialog.
            alert.setPositiveButton("Go to Settings", new OpenPermissionSettingsListener(fragment));
            alert.setNegativeButton("No, Thanks", new PermissionDeniedToastListener(fragment));
            alert.show();
        }
    }

    // update image with upload type "3"
    public static void chooseImageTypeThree(ExpenseFragment fragment, final int position) {
        // Same flow as type one; "3" selects the image 3 upload.
        if (fragment.checkPermissions()) {
            fragment.uploadType = "3";
            fragment.expenseId = fragment.expenses.get(position).id;
            fragment.startCrop();
        }
        else {
            androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
            alert.setTitle("You have denied some permissions");
            alert.setMessage("Storage permission is required to update profile picture.\n\nIf you have denied it using\n☑ Don't Ask Again\nthen go to\n[SETTING] > [PERMISSIONS]\nand allow all permissions.\n");
            // Only the two listener classes differ from the type-one denial dialog.
            alert.setPositiveButton("Go to Settings", new OpenAppDetailsListener(fragment));
            alert.setNegativeButton("No, Thanks", new PermissionDeniedSnackListener(fragment));
            alert.show();
        }
    }

    /**
     * Same confirm pattern as confirmDeleteExpense, with Yes bound to the image 1 delete for that
     * row.
     */
    public static void confirmDeleteImage1(ExpenseFragment fragment, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setCancelable(false);
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("Yes", new ExpenseImage1DeleteListener(fragment, position));
        builder.setNegativeButton("No", new DismissExpenseDialogListener(fragment));
        builder.create().show();
    }

    /**
     * Same confirm pattern, with Yes bound to the image 2 delete for that row.
     */
    public static void confirmDeleteImage2(ExpenseFragment fragment, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setCancelable(false);
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("Yes", new ExpenseImage2DeleteListener(fragment, position));
        builder.setNegativeButton("No", new DismissListener(fragment));
        builder.create().show();
    }

    /**
     * Same confirm pattern, with Yes bound to the image 3 delete for that row.
     */
    public static void confirmDeleteImage3(ExpenseFragment fragment, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setCancelable(false);
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("Yes", new ExpenseImage3DeleteListener(fragment, position));
        builder.setNegativeButton("No", new DismissListener2(fragment));
        builder.create().show();
    }

    // function to start crop activity
    public final void startCrop(){
        // start picker to get image for cropping and then use the image in cropping activity
        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;

        // Fixed 3:4 crop. The 675×900 output request below has the same ratio (675/3 = 900/4 =
        // 225), so RESIZE_INSIDE fits the crop to it exactly.
        options.aspectRatioX = 3;
        options.aspectRatioY = 4;

        options.fixAspectRatio = true;

        CropImageView.RequestSizeOptions reqSizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
        options.outputRequestWidth = 675;
        options.outputRequestHeight = 900;
        options.outputRequestSizeOptions = reqSizeOptions;
        Context context = getContext();

        // Validate options and bundle
        options.validate();

        Intent intent = new Intent();
        intent.setClass(context, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

        // 203 is the code that onActivityResult tests for; changing one without the other would
        // ignore every crop result.
        startActivityForResult(intent, 203);
    }

    // on activity result after image crop
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 203){

            // Reads the crop result from the returned intent, or null when no intent came back.
            CropImageView.CropResult result = data != null ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

            if (resultCode == Activity.RESULT_OK){
                // send image to backend
                Uri resultUri = result.getUri();

                // The upload reads the cropped image from the file path of the returned Uri.
                File imageFile = new File(resultUri.getPath());

                RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
                // The image is sent in form part expense_image under the file's own name, and the
                // expense id recorded before cropping goes in a separate text part.
                MultipartBody.Part imageIMultipartBody = MultipartBody.Part.createFormData("expense_image", imageFile.getName(), imageBody);
                RequestBody expenseIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), expenseId);

                // Progress is shown and the menu is locked before the endpoint is chosen; the
                // chosen callback handles the answer.
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);

                Call<StatusResponse> requestCaller;
                Callback<StatusResponse> responseCallback;
                menuButton.setEnabled(false);
                ApiService serviceCaller = ApiClient.getClient().create(ApiService.class);

                // uploadType picks both the endpoint and its matching callback; a value other than
                // "1", "2" or "3" returns without sending anything.
                if (uploadType.equals("1")) {
                    requestCaller = serviceCaller.uploadExpenseImage1(imageIMultipartBody, expenseIdBody);
                    responseCallback = new ExpenseImage1Callback(this);
                }
                else if (uploadType.equals("2")) {
                    requestCaller = serviceCaller.uploadExpenseImage2(imageIMultipartBody, expenseIdBody);
                    responseCallback = new ExpenseImage2Callback(this);
                }
                else if (uploadType.equals("3")) {
                    requestCaller = serviceCaller.uploadExpenseImage3(imageIMultipartBody, expenseIdBody);
                    responseCallback = new ExpenseImage3Callback(this);
                }
                else return;

                requestCaller.enqueue(responseCallback);
            }

            else if (resultCode == 204) {
                Exception error = result.getError();
                Toast.makeText(getActivity(), "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
