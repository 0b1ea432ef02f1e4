/*
 * Submit handler of the add-visit dialog. It checks four required fields of VisitFragment in order
 * and stops at the first empty one, setting an inline error and moving focus to it. If location
 * permission is available and GPS is on, it asks for the last known location, hands the result to
 * AddVisitLocationListener and closes the form dialog. Otherwise it shows an alert offering system
 * settings, with a shared "No, Thanks" button whose handler explains why the visit cannot be
 * added. The form stays open in those cases so the user can submit again.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import app.util.FieldValidator;

public class VisitSubmitListener implements View.OnClickListener {
    public final VisitFragment fragment;
    /**
     * The form dialog; it is dismissed only after a location request has been started.
     */
    public final Dialog dialog;

    public VisitSubmitListener(VisitFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed before the check, so a name made only of spaces counts as empty.
        if (fragment.companyNameInput.getText().toString().trim().isEmpty()) {
            fragment.companyNameInput.setError("please enter company name");
            fragment.companyNameInput.requestFocus();
            return;
        }

        if (FieldValidator.isEmpty(fragment.companyPersonInput)) {
            fragment.companyPersonInput.setError("please enter contact person");
            fragment.companyPersonInput.requestFocus();
            return;
        }
        if (FieldValidator.isEmpty(fragment.designationInput)) {
            fragment.designationInput.setError("please enter designation of contact person");
            fragment.designationInput.requestFocus();
            return;
        }

        if (FieldValidator.isEmpty(fragment.contactInput)) {
            fragment.contactInput.setError("please enter contact details");
            fragment.contactInput.requestFocus();
            return;
        }
        // Both are assigned in each branch that reaches the alert below; the GPS-on path returns
        // before using them.
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener cancelListener;
        // The boolean from VisitFragment.requestLocationPermissions chooses between the location
        // path and the denied-permission alert.
        if (VisitFragment.requestLocationPermissions(fragment)) {
            LocationManager manager = (LocationManager) fragment.getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The lookup is asynchronous and only a success listener is attached, tied to the
                // activity. The form is closed without waiting for the location.
                fragment.locationClient.getLastLocation().addOnSuccessListener(fragment.getActivity(), new AddVisitLocationListener(fragment));
                dialog.dismiss();
                return;
            }
            else {
                // Ask to turn on GPS
                builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle("Turn on phone's GPS.");
                builder.setMessage("Your GPS seems to be disabled, do you want to enable it?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Opens the system location settings; after turning GPS on, the user has
                        // to tap submit again.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        fragment.startActivity(intent);
                    }
                });
                cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        FieldValidator.showToast(fragment, "You need to turn your GPS on to add new client Visit", Toast.LENGTH_SHORT);
                    }
                };
            }
        }
        else {
            builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setTitle("You have denied some permissions");
            builder.setMessage("" +
                    "Location permission is required to add client visit.\n" +
                    "\n" +
                    "If you have denied it using\n" +
                    "☑ Don't Ask Again\n" +
                    "then go to\n" +
                    "[SETTING] > [PERMISSIONS]\n" +
                    "and allow all permissions.\n" +
                    "");
            builder.setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a "package:" URI from MainActivity.packageName so the intent opens
                    // this app's details page. FLAG_ACTIVITY_NEW_TASK starts that page as a
                    // separate task.
                    Uri uri = Uri.fromParts("package", MainActivity.packageName, null);
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                }
            });
            cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    FieldValidator.showToast(fragment, "Permission is denied", Toast.LENGTH_SHORT);
                }
            };
        }

        builder.setNegativeButton("No, Thanks", cancelListener);
        // This local alert hides the dialog field by name; it is a separate dialog, and the form
        // dialog stays open beneath it.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
