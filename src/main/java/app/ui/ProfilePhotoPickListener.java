/*
 * Handles a click on the profile photo. It first makes sure every permission in the fragment's
 * permissions list is granted, and if so launches the cropper for a square image. Otherwise it
 * requests the missing permissions and shows an explanatory dialog. The crop result returns to the
 * fragment under request code 203.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;

public class ProfilePhotoPickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfilePhotoPickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When this is false the system permission request has already been fired, so the
        // explanation dialog appears alongside it.
        if (checkAndRequestPermissions()) {
            // Opens the cropper with a square, 512x512 output
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.ON;
            options.aspectRatioX = 1;
            options.aspectRatioY = 1;
            options.fixAspectRatio = true;
            CropImageView.RequestSizeOptions sizeOptions = CropImageView.RequestSizeOptions.RESIZE_INSIDE;
            options.outputRequestWidth = 512;
            options.outputRequestHeight = 512;
            options.outputRequestSizeOptions = sizeOptions;
            Context context = fragment.getContext();
            // Checks the filled-in options before they are bundled into the intent.
            options.validate();
            Intent intent = new Intent();
            intent.setClass(context, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // No source image is supplied, and these key names must match what CropImageActivity
            // reads from the outer bundle extra.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The fragment's result handling must match 203 to pick up the cropped image.
            fragment.startActivityForResult(intent, 203);
        } else {
            checkPermissions();
        }
    }

    // Requests the missing permissions; true only when all are already granted
    private boolean checkAndRequestPermissions() {
        // Collects only the permissions not yet granted; for example, if two are listed and one is
        // granted, only the other is requested.
        ArrayList<String> permissionsList = new ArrayList<>();
        for (String s : fragment.permissions) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), s) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(s);
            }
        }
        if (!permissionsList.isEmpty()) {
            // Request code 12 identifies this request to the fragment's permission result handler,
            // and false is returned at once without waiting for the user's answer.
            fragment.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 12);
            return false;
        } else {
            return true;
        }
    }

    private void checkPermissions(){
        // Offers two ways out: the positive button opens this app's settings page, and the
        // negative button only dismisses the dialog and shows a toast.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle("You have denied some permissions")
                .setMessage("Storage permission is required to update profile picture.\n\nIf you have denied it using\n☑ Don't Ask Again\nthen go to\n[SETTING] > [PERMISSIONS]\nand allow all permissions.\n")
                .setPositiveButton("Go to Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Uses the same package URI and new-task flag as the Expense settings
                        // listeners, so both routes land on the same details screen.
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", MainActivity.packageName, null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.startActivity(intent);
                    }
                })
                .setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Toast.makeText(fragment.getActivity(), "Permission is denied", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }
}
