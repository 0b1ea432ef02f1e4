/*
 * Handles the tap that starts capturing the attendance location. It first checks permissions
 * through VisitFragment.requestLocationPermissions and then whether the GPS provider is enabled.
 * Only when both hold does it ask the fragment's locationClient for the last known location and
 * close the dialog. If GPS is off, an alert offers the system location settings; if permissions
 * are missing, an alert offers this app's details screen. Each alert's negative button closes it
 * and shows a short toast. The fragment must already have created locationClient, which
 * VisitFragment.onCreateView does.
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

public class LocationCheckClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VisitFragment homeFragment;

    public LocationCheckClickListener(VisitFragment fragment, Dialog dialog) {
        this.homeFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // requestLocationPermissions returns true only when every location permission is already
        // granted. Otherwise it sends the system request and returns false at once, so this tap
        // falls through to the denied-permission alert even while the system prompt is showing.
        if (VisitFragment.requestLocationPermissions(homeFragment)) {
            LocationManager manager = (LocationManager) homeFragment.getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The location arrives asynchronously and goes to AttendanceLocationListener,
                // registered against the activity's lifecycle; the dialog is closed straight away
                // without waiting for the result.
                homeFragment.locationClient.getLastLocation().addOnSuccessListener(homeFragment.getActivity(), new AttendanceLocationListener(homeFragment));
                dialog.dismiss();
            } else {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(homeFragment.getActivity());
                alertDialogBuilder
                        .setTitle("Turn on phone's GPS.")
                        .setMessage("Your GPS seems to be disabled, do you want to enable it?");
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        homeFragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                };
                alertDialogBuilder
                        .setPositiveButton("Yes",
                                positiveListener);
                DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FieldValidator.showToast(homeFragment, "You need to turn your GPS on to add your attendance", Toast.LENGTH_SHORT);
                    }
                };
                alertDialogBuilder
                        .setNegativeButton("No, Thanks",
                                negativeListener);
                alertDialogBuilder.create().show();
            }
        } else {
            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(homeFragment.getActivity());
            alertDialogBuilder
                    .setTitle("You have denied some permissions")
                    .setMessage("Location permission is required to add your attendance.\n\nIf you have denied it using\n\u2611 Don't Ask Again\nthen go to\n[SETTING] > [PERMISSIONS]\nand allow all permissions.\n");
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // MainActivity.packageName builds a package: URI, so the settings screen opens
                    // on this app's own details page.
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", MainActivity.packageName, null));
                    // NEW_TASK starts the settings screen in its own task.
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    homeFragment.startActivity(settingsIntent);
                }
            };
            alertDialogBuilder
                    .setPositiveButton("Go to Settings",
                            positiveListener);
            DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    FieldValidator.showToast(homeFragment, "Permission is denied", Toast.LENGTH_SHORT);
                }
            };
            alertDialogBuilder
                    .setNegativeButton("No, Thanks",
                            negativeListener);
            alertDialogBuilder.create().show();
        }
    }
}
