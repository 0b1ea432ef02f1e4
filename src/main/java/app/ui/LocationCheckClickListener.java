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

import androidx.appcompat.app.AlertController;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;

import app.util.FieldValidator;

/**
 * Handler for the attendance dialog. A location lookup starts only when permission is granted and
 * the GPS provider is on.
 */
public class LocationCheckClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final VisitFragment homeFragment;

    public LocationCheckClickListener(VisitFragment fragment, Dialog dialog) {
        this.homeFragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // When a permission is missing, the request is sent and false comes back, so the denial
        // dialog below shows at the same time as the system prompt.
        if (VisitFragment.requestLocationPermissions(homeFragment)) {
            LocationManager manager = (LocationManager) homeFragment.h().getSystemService(Context.LOCATION_SERVICE);
            // Only GPS is checked; network location alone does not let the lookup start.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                homeFragment.locationClient.b().a(homeFragment.h(), new VisitLocationListener(homeFragment));
                // The dialog closes only after the lookup starts. In the other branches it stays
                // open for another try.
                dialog.dismiss();
            } else {
                // GPS is off: offers the location settings screen. Declining only shows a toast.
                final b.b.k.g_2.a_2 alertDialogBuilder = new b.b.k.g_2.a_2(homeFragment.h());
                AlertController.b_2 alert = alertDialogBuilder.a;
                alert.f = "Turn on phone's GPS.";
                alert.h = "Your GPS seems to be disabled, do you want to enable it?";
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Nothing retries after returning from settings; the user must tap again.
                        homeFragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                };
                AlertController.b_2 alert2 = alertDialogBuilder.a;
                alert2.i = "Yes";
                alert2.j = positiveListener;
                DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FieldValidator.a(homeFragment, "You need to turn your GPS on to add your attendance", Toast.LENGTH_SHORT);
                    }
                };
                AlertController.b_2 alert3 = alertDialogBuilder.a;
                alert3.k = "No, Thanks";
                alert3.l = negativeListener;
                alertDialogBuilder.a().show();
            }
        } else {
            // Permission missing: offers the app details screen, which is the only route once
            // "Don't ask again" blocks the system prompt.
            final b.b.k.g_2.a_2 alertDialogBuilder = new b.b.k.g_2.a_2(homeFragment.h());
            AlertController.b_2 alert = alertDialogBuilder.a;
            alert.f = "You have denied some permissions";
            alert.h = "Location permission is required to add your attendance.\n\nIf you have denied it using\n\u2611 Don't Ask Again\nthen go to\n[SETTING] > [PERMISSIONS]\nand allow all permissions.\n";
            DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // MainActivity.packageName must be this app's package, or the details screen
                    // opens for a different app.
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", MainActivity.packageName, null));
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    homeFragment.startActivity(settingsIntent);
                }
            };
            AlertController.b_2 alert2 = alertDialogBuilder.a;
            alert2.i = "Go to Settings";
            alert2.j = positiveListener;
            DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    FieldValidator.a(homeFragment, "Permission is denied", Toast.LENGTH_SHORT);
                }
            };
            AlertController.b_2 alert3 = alertDialogBuilder.a;
            alert3.k = "No, Thanks";
            alert3.l = negativeListener;
            alertDialogBuilder.a().show();
        }
    }
}
