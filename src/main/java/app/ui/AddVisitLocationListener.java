package app.ui;

import android.location.Location;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import app.api.ApiService;
import app.util.FieldValidator;
import com.google.android.gms.tasks.OnSuccessListener;

public class AddVisitLocationListener implements OnSuccessListener {
    public final VisitFragment expenseFragment;

    public AddVisitLocationListener(VisitFragment expenseFragment) {
        this.expenseFragment = expenseFragment;
    }

    @Override
    public void onSuccess(Object object) {
        Location location = (Location) object;
        if (location != null) {
            expenseFragment.latitude = location.getLatitude();
            expenseFragment.longitude = location.getLongitude();
            final String companyName = expenseFragment.companyNameInput.getText().toString().trim();
            final String companyPerson = FieldValidator.getText(expenseFragment.companyPersonInput);
            final String designation = FieldValidator.getText(expenseFragment.designationInput);
            final String contact = FieldValidator.getText(expenseFragment.contactInput);
            final String category = expenseFragment.visitCategory;
            final String detail = FieldValidator.getText(expenseFragment.detailInput);
            final String latitude = String.valueOf(expenseFragment.latitude);
            final String longitude = String.valueOf(expenseFragment.longitude);
            ApiService service = ApiClient.getClient().create(ApiService.class);
            expenseFragment.progressLayout.setVisibility(View.VISIBLE);
            expenseFragment.progressBar.setVisibility(View.VISIBLE);
            expenseFragment.menuButton.setEnabled(false);
            expenseFragment.totalOrderCard.setEnabled(false);
            expenseFragment.pendingTasksCard.setEnabled(false);
            expenseFragment.receivableAmountCard.setEnabled(false);
            service.addPartyVisit(expenseFragment.preferences.getString("email", "No email"),
                    companyName, companyPerson, designation, contact, category, detail, latitude, longitude)
                    .enqueue(new VisitSubmitCallback(expenseFragment));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(expenseFragment.getActivity());
            builder.setTitle("Failed to find your location")
                    .setMessage("Please follow these steps to add new client visit.\n\n" +
                            "1. Open GOOGLE MAPS in your phone.\n" +
                            "2. Detect your current location.\n" +
                            "3. If google maps locates your current location properly then add new client visit.\n\n" +
                            "Thank you!\n")
                    .setPositiveButton("Open Google Maps", new OpenMapsClickListener(this))
                    .setNegativeButton("No, Thanks", new DismissDialogListener2(this))
                    .create()
                    .show();
        }
    }
}
