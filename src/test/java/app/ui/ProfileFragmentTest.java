/*
 * Checks the profile page of the seeded member: the shown details, the change-password dialog and
 * its checks, and changing the picture through the image cropper. Results are confirmed both on
 * screen and beyond it: the stored preference, a fresh login call to the backend through
 * ApiService, and the picture address carried by the full-screen viewer the profile picture opens.
 * The helpers share no state; each reads the latest dialog or started activity right after the
 * click that produces it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zensanex.swastikautomation_teamapp.Activities.FullScreenImageView;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Member;
import app.api.ApiClient;
import app.api.ApiService;
import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /** The full-screen picture the profile picture opens. */
    static String fullScreenPicture(MainActivity main, ProfileFragment page) throws Exception {
        // The click starts the viewer activity; its imgUri extra is the picture address the page
        // currently shows.
        page.profileImage.performClick();
        FullScreenImageView full = (FullScreenImageView) Screens.next(main);
        return full.getIntent().getStringExtra("imgUri");
    }

    /** Opens the change password dialog, types the three fields and taps Change. */
    static Dialog changePassword(ProfileFragment page, String current, String fresh, String confirm) {
        page.editPasswordButton.performClick();
        // The dialog is the latest one Robolectric recorded, so each call must open a new dialog
        // before reading it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialogue_current_password)).setText(current);
        ((EditText) dialog.findViewById(R.id.edt_dialogue_new_password)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.edt_dialogue_confirm_password)).setText(confirm);
        // The dialog is returned whether or not the change went through, so callers check
        // isShowing and the field errors.
        dialog.findViewById(R.id.btn_dialogue_change_password).performClick();
        Screens.settle();
        return dialog;
    }

    static String loginStatus(String password) throws Exception {
        // Logs in afresh through the API client and returns the response's status text: the tests
        // expect 200 for a password the backend accepts and 201 for one it refuses.
        return ApiClient.getClient().create(ApiService.class).login("asha@team.test", password).execute().body().status;
    }

    @Test
    public void detailsAndPasswordChange() throws Exception {
        MainActivity main = Member.main();
        ProfileFragment page = Member.page(main, R.id.nav_profile);

        assertEquals("Asha Rao", page.userNameText.getText().toString());
        assertEquals("Sales Executive", page.designationText.getText().toString());
        assertEquals("asha@team.test", page.emailText.getText().toString());
        assertEquals("9876500001", page.mobileText.getText().toString());
        assertTrue(fullScreenPicture(main, page).endsWith("/images_profile/asha.jpg"));

        Dialog dialog = changePassword(page, "asha123", "secret99", "secret99");
        assertFalse(dialog.isShowing());
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // The new password is also saved in the pref preferences under the key password.
        assertEquals("secret99", main.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("password", null));
        // The old password no longer logs in and the new one does, so the change reached the
        // backend.
        assertEquals("201", loginStatus("asha123"));
        assertEquals("200", loginStatus("secret99"));
    }

    @Test
    public void passwordChecks() throws Exception {
        ProfileFragment page = Member.page(Member.main(), R.id.nav_profile);
        // Each case holds the current, new and confirm text, the resource name of the field that
        // should carry the error, and the error text; for example abc12 has five characters, one
        // short of the six required.
        String[][] cases = {
                {"", "", "", "edt_dialogue_current_password", "please enter current password"},
                {"asha123", "", "", "edt_dialogue_new_password", "please enter new password"},
                {"asha123", "secret99", "", "edt_dialogue_confirm_password", "please re-enter new password"},
                {"asha123", "abc12", "abc12", "edt_dialogue_new_password", "please enter at least 6 characters"},
                {"asha999", "secret99", "secret99", "edt_dialogue_current_password", "Current password does not match"},
                {"asha123", "secret99", "secret98", "edt_dialogue_confirm_password", "password does not match"},
        };
        for (String[] c : cases) {
            Dialog dialog = changePassword(page, c[0], c[1], c[2]);
            // The id is looked up by its resource name so the table can hold plain strings.
            int id = page.getResources().getIdentifier(c[3], "id", page.getActivity().getPackageName());
            // String.valueOf turns a missing error into the text null, so the assertion fails with
            // a readable value instead of throwing.
            assertEquals(c[4], String.valueOf(((TextView) dialog.findViewById(id)).getError()));
            assertTrue(dialog.isShowing());
            // Dismissing keeps each case's dialog apart, since changePassword reads the latest
            // dialog.
            dialog.dismiss();
        }
        // None of the refused attempts changed the password on the backend.
        assertEquals("200", loginStatus("asha123"));
    }

    @Test
    public void pictureChangeThroughTheCropper() throws Exception {
        MainActivity main = Member.main();
        ProfileFragment page = Member.page(main, R.id.nav_profile);
        String before = fullScreenPicture(main, page);
        // Camera and storage permissions are granted before the edit click, which is then expected
        // to start the cropper activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        page.editPictureButton.performClick();
        // The intent the page started is used to build the cropper itself, which in turn starts
        // its own picker activity.
        Intent crop = shadowOf(main).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        Intent pick = shadowOf(cropper).getNextStartedActivity();

        // A real 800 by 600 PNG in the cache directory serves as the picked image, handed to the
        // cropper as the picker's result.
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity cropped = shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, cropped.getResultCode());

        // The cropper's result code and intent are passed back to the main activity as the result
        // of the crop request it started.
        shadowOf(main).receiveResult(crop, cropped.getResultCode(), cropped.getResultIntent());
        Screens.settle();
        assertEquals("Profile picture updated successfully", ShadowToast.getTextOfLatestToast());
        String after = fullScreenPicture(main, page);
        assertNotEquals(before, after);
        // Comparing with the address read before the change shows the viewer now gets the new
        // picture, whose name carries a numeric suffix.
        assertTrue(after.matches(".*/images_profile/profile1-\\d+\\.jpg"));
    }
}
