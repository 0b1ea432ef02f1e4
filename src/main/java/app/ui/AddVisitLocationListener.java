/*
 * Receives the device location result and either submits a new party visit or explains why it
 * can't. With a location, it stores the coordinates on VisitFragment, reads the form, locks the
 * screen behind a progress view and sends addPartyVisit, leaving VisitSubmitCallback to handle the
 * reply. Without one, it shows a dialog whose two buttons are given this listener.
 */
package app.ui;

import android.location.Location;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClient;
import app.api.ApiService;
import app.util.FieldValidator;
import com.google.android.gms.tasks.OnSuccessListener;

public class AddVisitLocationListener implements OnSuccessListener {
    public final VisitFragment fragment;

    public AddVisitLocationListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The raw OnSuccessListener type delivers Object; a null result casts without error and
        // takes the dialog branch.
        Location location = (Location) object;
        if (location != null) {
            // Stored on the fragment before the request is sent, so they stay set even if the call
            // later fails.
            fragment.latitude = location.getLatitude();
            fragment.longitude = location.getLongitude();
            // Only the company name is read and trimmed inline; the other inputs go through
            // FieldValidator.getText, and category comes from the fragment's visitCategory field
            // rather than a view.
            final String companyName = fragment.companyNameInput.getText().toString().trim();
            final String companyPerson = FieldValidator.getText(fragment.companyPersonInput);
            final String designation = FieldValidator.getText(fragment.designationInput);
            final String contact = FieldValidator.getText(fragment.contactInput);
            final String category = fragment.visitCategory;
            final String detail = FieldValidator.getText(fragment.detailInput);
            // Sent as decimal strings via String.valueOf, so a latitude of 19.0760 goes out as
            // "19.076".
            final String latitude = String.valueOf(fragment.latitude);
            final String longitude = String.valueOf(fragment.longitude);
            ApiService service = ApiClient.getClient().create(ApiService.class);
            // Progress shown and these controls disabled before enqueue, so the user cannot move
            // on through them while the call is in flight.
            fragment.progressLayout.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.VISIBLE);
            fragment.menuButton.setEnabled(false);
            fragment.totalOrderCard.setEnabled(false);
            fragment.pendingTasksCard.setEnabled(false);
            fragment.receivableAmountCard.setEnabled(false);
            // The email falls back to the literal "No email" when the preference is missing;
            // enqueue sends the request asynchronously and returns at once.
            service.addPartyVisit(fragment.preferences.getString("email", "No email"),
                    companyName, companyPerson, designation, contact, category, detail, latitude, longitude)
                    .enqueue(new VisitSubmitCallback(fragment));
        } else {
            // The dialog is built on the fragment's activity, and its buttons receive this
            // listener rather than the fragment.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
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
