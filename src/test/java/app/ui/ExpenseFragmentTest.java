/*
 * Drives the expenses page end to end against the stub backend. Before each test the seed member
 * logs in and the page opens. The tests cover the receivable total and three status lists, adding
 * an expense through the dialog after field checks, deleting only after a confirm, a refused photo
 * removal, leaving the page while offline, cropping a photo into each of three slots and removing
 * it, the path when permissions are missing, and opening a photo full screen. The add, remove and
 * image helpers map slot numbers 1 to 3 to a row's views. answer presses a button on the latest
 * "Are you sure?" dialog and waits for the requests that follow.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zensanex.swastikautomation_teamapp.Activities.FullScreenImageView;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.Member;
import app.adapter.ExpenseAdapter.ExpenseViewHolder;
import app.api.ApiClient;
import app.api.ApiService;
import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ExpenseFragmentTest {

    /**
     * Rebuilt by openExpenses before every test, so each test starts on a fresh page over reset
     * backend data.
     */
    MainActivity main;
    ExpenseFragment page;

    @Before
    public void openExpenses() {
        main = Member.main();
        page = Member.page(main, R.id.nav_expenses);
    }

    ExpenseViewHolder row(int position) {
        // Cast to the adapter's holder to reach its views directly; the lookup gives null for rows
        // that are not laid out.
        return (ExpenseViewHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    void show(int spinnerPosition) {
        // Positions 0 to 2 pick the three lists checked in showsReceivableAmountAndEachStatusList;
        // settle waits for the reload.
        page.categorySpinner.setSelection(spinnerPosition);
        Screens.settle();
    }

    static void answer(boolean yes) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the message first makes sure the button pressed belongs to the confirm dialog
        // and not to some other latest dialog.
        assertEquals("Are you sure?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
    }

    @Test
    public void showsReceivableAmountAndEachStatusList() {
        // The rupee sign followed by the amount from the loaded summary.
        assertEquals("₹1200", page.receivableAmountText.getText().toString());
        ExpenseViewHolder r = row(0);
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        // text(r) joins the fields with single spaces; the pending row shows "Not applicable" as
        // its reason.
        assertEquals("Fuel 450 Trip to Apex Engineering Works 2024-05-03 18:00:00 Approval is pending Not applicable",
                text(r));
        // Only the pending list offers delete and photo buttons; the other two lists expect them
        // hidden.
        assertEquals(View.VISIBLE, r.deleteButton.getVisibility());
        assertEquals(View.VISIBLE, r.addImage1Button.getVisibility());

        show(1);
        r = row(0);
        assertEquals("Hotel 1200 Night stay for the Crescent Pumps demo 2024-04-29 20:30:00 Meera Shah Not applicable", text(r));
        assertEquals(View.GONE, r.deleteButton.getVisibility());
        assertEquals(View.GONE, r.addImage2Button.getVisibility());
        assertEquals(View.GONE, r.removeImage1Card.getVisibility());
        // The approved expense already has a photo in slot 1, so the image shows while its add
        // button and remove card are hidden.
        assertEquals(View.VISIBLE, r.image1.getVisibility());

        show(2);
        r = row(0);
        assertEquals("Taxi 300 Taxi to Bharat Steel Traders 2024-04-27 13:10:00 Karan Mehta No bill attached", text(r));
        assertEquals(View.GONE, r.deleteButton.getVisibility());
        assertEquals(View.GONE, r.addImage3Button.getVisibility());
    }

    static String text(ExpenseViewHolder r) {
        return r.nameText.getText() + " " + r.amountText.getText() + " " + r.detailsText.getText() + " " + r.dateText.getText()
                + " " + r.timeText.getText() + " " + r.approvalText.getText() + " " + r.reasonText.getText();
    }

    @Test
    public void addsExpenseThroughDialogAfterFieldChecks() {
        page.addExpenseButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_dialogue_expense_name)).setText("Parking");
        ((EditText) dialog.findViewById(R.id.edt_dialogue_expense_description)).setText("Mall parking");
        // Amount is still empty, so the click sets an error on that field and the dialog stays
        // open.
        dialog.findViewById(R.id.btn_dialogue_add_expense).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.edt_dialogue_expense_amount)).getError());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_dialogue_expense_amount)).setText("80");
        dialog.findViewById(R.id.btn_dialogue_add_expense).performClick();
        // Waits for the add request and the list reload before the toast and the list are checked.
        Screens.settle();
        assertFalse(dialog.isShowing());
        assertEquals("Expense added successfully", ShadowToast.getTextOfLatestToast());
        // One seeded pending expense plus the new one, which shows at position 0 with pending
        // status.
        assertEquals(2, page.expenses.size());
        assertEquals("Parking", row(0).nameText.getText().toString());
        assertEquals("Approval is pending", row(0).approvalText.getText().toString());
    }

    @Test
    public void deletesPendingExpenseOnlyAfterYes() {
        row(0).deleteButton.performClick();
        // No keeps the expense. Yes then deletes the only pending one, which empties the page's
        // list and shows the no-data text.
        answer(false);
        assertEquals(1, page.expenses.size());

        row(0).deleteButton.performClick();
        answer(true);
        assertEquals("Expense deleted", ShadowToast.getTextOfLatestToast());
        // The emptied list is stored as null, not as an empty list.
        assertNull(page.expenses);
        assertEquals(View.VISIBLE, page.noDataText.getVisibility());
    }

    @Test
    public void refusedPhotoRemovalIsNotReportedAsDone() throws Exception {
        // Calls the API directly, bypassing the UI, to put photos in slots 1 and 2 of the first
        // expense.
        ApiService api = ApiClient.getClient().create(ApiService.class);
        String id = page.expenses.get(0).id;
        // The upload needs a request body, not a real picture, so one byte is sent.
        RequestBody photo = RequestBody.create(MediaType.parse("image/*"), new byte[] {1});
        api.uploadExpenseImage1(MultipartBody.Part.createFormData("expense_image", "a.png", photo), RequestBody.create(null, id)).execute();
        api.uploadExpenseImage2(MultipartBody.Part.createFormData("expense_image", "b.png", photo), RequestBody.create(null, id)).execute();
        // Reloaded so the row shows both photos and their remove cards before the expense is
        // deleted out from under the page.
        page.loadExpenseSummary();
        Screens.settle();
        // Deleted from another phone while this one still shows both photos: the server refuses.
        api.deleteExpense(id).execute();
        // Both removals are confirmed before settling, so both requests reach the server after the
        // expense is gone.
        for (int slot = 1; slot <= 2; slot++) {
            remove(row(0), slot).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Screens.settle();
        // A refusal must show only the general error toast, never a success message.
        assertFalse(ShadowToast.showedToast("Expense image 1 deleted"));
        assertFalse(ShadowToast.showedToast("Expense image 2 deleted"));
        assertTrue(ShadowToast.showedToast("Something went wrong, please try again later"));
    }

    @Test
    public void leavingBeforeTheSummaryFailsShowsNothing() throws Exception {
        // The page starts its summary request against a closed port and is replaced by the tasks
        // page before the failure arrives. The test passes if that late failure neither crashes
        // nor changes the shown page.
        Member.offline();
        try {
            main.navView.getMenu().performIdentifierAction(R.id.nav_expenses, 0);
            // executePendingTransactions rather than settle, so the page switch happens before the
            // failed request is delivered.
            main.getSupportFragmentManager().executePendingTransactions();
            main.navView.getMenu().performIdentifierAction(R.id.nav_tasks, 0);
            main.getSupportFragmentManager().executePendingTransactions();
            Screens.settle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof TaskPageFragment);
        } finally {
            // In finally so later tests never inherit the closed-port address.
            Member.online();
        }
    }

    @Test
    public void attachesCroppedPhotoToEachSlotAndRemovesIt() throws Exception {
        // Granted up front so the add buttons go straight to the crop screen without asking.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(main.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The 1000 by 1000 source can hold a 3:4 crop of at most 750 by 1000, which
            // RESIZE_INSIDE then scales down to fit 675 by 900.
            Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int slot = 1; slot <= 3; slot++) {
            add(row(0), slot).performClick();
            Intent cropIntent = shadowOf(main).getNextStartedActivity();
            // The options travel in a bundle inside the intent; 675 by 900 keeps the same 3:4
            // ratio as the fixed crop.
            CropImageOptions options = cropIntent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
            assertEquals("3:4 675x900 true", options.aspectRatioX + ":" + options.aspectRatioY + " "
                    + options.outputRequestWidth + "x" + options.outputRequestHeight + " " + options.fixAspectRatio);
            assertEquals(CropImageView.RequestSizeOptions.RESIZE_INSIDE, options.outputRequestSizeOptions);

            CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
            // The crop screen first starts a picker; answering it with the file's URI makes the
            // crop screen finish with its own result.
            Intent pickerIntent = shadowOf(crop).getNextStartedActivity();
            shadowOf(crop).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            Intent result = shadowOf(crop).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());

            // Handing the crop result back to the main activity, as Android would, starts the
            // upload for this slot.
            shadowOf(main).receiveResult(cropIntent, shadowOf(crop).getResultCode(), result);
            Screens.settle();
            assertEquals("Expense image " + slot + " updated successfully", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, image(row(0), slot).getVisibility());
            assertEquals(View.GONE, add(row(0), slot).getVisibility());
            String name = slot == 1 ? page.expenses.get(0).expenseImage1
                    : slot == 2 ? page.expenses.get(0).expenseImage2 : page.expenses.get(0).expenseImage3;
            // The stored name must start with "expense1-", then the slot and a dash; passing name
            // as the message shows the actual value on failure.
            assertTrue(name, name.startsWith("expense1-" + slot + "-"));
        }
        for (int slot = 1; slot <= 3; slot++) {
            remove(row(0), slot).performClick();
            // No must leave the photo in place before Yes removes it.
            answer(false);
            assertEquals(View.VISIBLE, image(row(0), slot).getVisibility());
            remove(row(0), slot).performClick();
            answer(true);
            assertEquals("Expense image " + slot + " deleted", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, image(row(0), slot).getVisibility());
            assertEquals(View.VISIBLE, add(row(0), slot).getVisibility());
        }
    }

    @Test
    public void withoutPermissionsShowsSettingsDialogAndSendsNothing() {
        row(0).addImage2Button.performClick();
        // Without granted permissions the add button requests CAMERA first.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        // Only the permission request was started; no crop or camera screen followed it.
        assertNull(shadowOf(main).getNextStartedActivity());
        // This is the androidx AlertDialog offering to open Settings, not the framework dialog
        // that answer reads.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Go to Settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        // Cancelling reports the denial with a toast and starts nothing else.
        assertEquals("Permission is denied", ShadowToast.getTextOfLatestToast());
        page.loadExpenseSummary();
        Screens.settle();
        // After a fresh load, slot 2 of the first expense is still empty, so no upload was sent.
        assertEquals("", page.expenses.get(0).expenseImage2);
    }

    @Test
    public void tappingPhotoOpensItFullScreen() throws Exception {
        show(1);
        row(0).image1.performClick();
        FullScreenImageView full = (FullScreenImageView) Screens.next(main);
        // The full-screen screen receives the adapter's base URL followed by the stored file name.
        assertEquals(page.expenseAdapter.imageBaseUrl + "bill-hotel.jpg", full.getIntent().getStringExtra("imgUri"));
        assertEquals(View.VISIBLE, full.imageView.getVisibility());
    }

    static View add(ExpenseViewHolder r, int slot) {
        // Any slot number other than 1 or 2 falls through to slot 3; the same holds in remove and
        // image.
        return slot == 1 ? r.addImage1Button : slot == 2 ? r.addImage2Button : r.addImage3Button;
    }

    static View remove(ExpenseViewHolder r, int slot) {
        return slot == 1 ? r.removeImage1Card : slot == 2 ? r.removeImage2Card : r.removeImage3Card;
    }

    static View image(ExpenseViewHolder r, int slot) {
        return slot == 1 ? r.image1 : slot == 2 ? r.image2 : r.image3;
    }
}
