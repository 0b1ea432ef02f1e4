/*
 * Exercises the home page of the seeded member: its counters, visit list and cards, the attendance
 * answer dialog and the add and edit visit dialogs. Every test starts with home, which sets
 * location permission, GPS state and a last known fix on the shadow LocationManager before the
 * main activity starts, then fixes the backend's clock through at. Tests change these shadows
 * mid-test to reach the permission, GPS and missing-fix branches. Attendance is answered before
 * any visit is added, since that reveals the add visit button.
 */
package app.ui;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;

import app.Member;
import app.adapter.AttendanceAdapter;
import app.adapter.VisitAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class VisitFragmentTest {

    /**
     * Set by home and used by the tests to reach pages and the activities started from them.
     */
    MainActivity activity;

    /**
     * The home page of the seed member, with location permission, GPS on and the given fix (null: none),
     * and the backend's clock at 12:00 so that attendance is open at any hour.
     */
    VisitFragment home(Double lat, Double lng) {
        // Permission, GPS state and fix are set before Member.main, so they already hold when the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fix(lat, lng);
        activity = Member.main();
        // The clock is set after the activity starts; a test calling at again changes it for every
        // step that follows.
        at(12, 0);
        return (VisitFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Sets the backend's clock to today at this local time. */
    static void at(int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        // The result is a fixed clock at today's date in the system zone and the given time: at(9,
        // 0) gives today at 09:00 local, which the attendance check refuses.
        BackendServer.clock = Clock.fixed(LocalDate.now(zone).atTime(hour, minute).atZone(zone).toInstant(), zone);
    }

    static void fix(Double lat, Double lng) {
        // A null latitude leaves the fix null, clearing the last known GPS location; a non-null
        // latitude needs a non-null longitude too, since both are unboxed.
        Location fix = null;
        if (lat != null) {
            fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
        }
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    static VisitAdapter.VisitViewHolder row(VisitFragment f, int position) {
        // Scrolling first lays the row out; findViewHolderForAdapterPosition gives null for a
        // position with no bound view.
        f.recyclerView.scrollToPosition(position);
        Screens.settle();
        return (VisitAdapter.VisitViewHolder) f.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Every click is followed by settle so the next assertion reads what the click produced.
        Screens.settle();
    }

    /** Opens the answer dialog and picks the spinner position. */
    static Dialog answerDialog(VisitFragment f, int position) {
        f.workAnswerBtn.performClick();
        // The dialog is the latest one recorded, so the spinner set next belongs to it; position
        // 2, for example, reads back as On leave in the tests below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner_work_answer_category)).setSelection(position);
        Screens.settle();
        return dialog;
    }

    /** Checks the title of the alert shown last and presses its button. */
    static void press(String title, int button) {
        // The cast assumes the last dialog is an appcompat AlertDialog; its title is read through
        // appcompat's alertTitle id.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        alert.getButton(button).performClick();
        Screens.settle();
    }

    static void fill(Dialog dialog, String company, String person, String designation, String contact) {
        ((EditText) dialog.findViewById(R.id.edt_dialogue_company_name)).setText(company);
        ((EditText) dialog.findViewById(R.id.edt_dialogue_company_person)).setText(person);
        ((EditText) dialog.findViewById(R.id.edt_dialogue_person_designation)).setText(designation);
        ((EditText) dialog.findViewById(R.id.edt_dialogue_person_contact)).setText(contact);
    }

    @Test
    public void homeShowsAnswerButtonCountersVisitsAndOpensThreePages() {
        VisitFragment f = home(23.05, 72.6);

        assertEquals(View.VISIBLE, f.workAnswerBtn.getVisibility());
        assertTrue(f.workAnswerBtn.isEnabled());
        assertEquals(View.GONE, f.workAnswerText.getVisibility());
        // The counters come from the seeded data: two visits, three orders, two pending tasks and
        // a receivable amount shown with a rupee sign.
        assertEquals("2", f.totalVisitText.getText().toString());
        assertEquals("3", f.totalOrdersText.getText().toString());
        assertEquals("2", f.pendingTasksText.getText().toString());
        assertEquals("₹1200", f.receivableAmountText.getText().toString());
        // Visits are listed newest first; a visit with no admin response hides that text, while
        // one with a response shows it with the responding admin's name.
        VisitAdapter.VisitViewHolder newest = row(f, 0);
        assertEquals("Bharat Steel Traders", newest.companyNameText.getText().toString());
        assertEquals(View.GONE, newest.adminResponseText.getVisibility());
        VisitAdapter.VisitViewHolder answered = row(f, 1);
        assertEquals("Apex Engineering Works", answered.companyNameText.getText().toString());
        assertEquals("Good lead, send the quotation", answered.adminResponseText.getText().toString());
        assertEquals("Meera Shah", answered.responseAdminNameText.getText().toString());

        Class<?>[] pages = {OrderFragment.class, TaskPageFragment.class, ExpenseFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // The home page is reopened each time because clicking a card replaces it in
            // R.id.frame; the cards open orders, tasks and expenses in that order.
            VisitFragment shown = Member.page(activity, R.id.nav_home);
            (i == 0 ? shown.totalOrderCard : i == 1 ? shown.pendingTasksCard : shown.receivableAmountCard).performClick();
            Screens.settle();
            assertEquals(pages[i], activity.getSupportFragmentManager().findFragmentById(R.id.frame).getClass());
        }
    }

    @Test
    public void attendanceIsSentWithTheFixOncePerDay() {
        VisitFragment f = home(23.05, 72.6);

        // Answer position 2 is filled and sent with the fix set by home.
        click(answerDialog(f, 2), R.id.btn_add_work_answer);

        assertEquals("Work Answer added successfully", ShadowToast.getTextOfLatestToast());
        // A sent answer swaps the answer button for the add visit button and shows the chosen
        // answer.
        assertEquals(View.GONE, f.workAnswerBtn.getVisibility());
        assertEquals(View.VISIBLE, f.addVisitButton.getVisibility());
        assertEquals("On leave", f.workAnswerText.getText().toString());
        AttendanceFragment attendance = Member.page(activity, R.id.nav_attendance);
        AttendanceAdapter.AttendanceViewHolder first =
                (AttendanceAdapter.AttendanceViewHolder) attendance.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("On leave", first.nameText.getText().toString());
        // The attendance entry keeps the fix, so its map icon opens a maps query for the fix's
        // latitude and longitude.
        first.mapIcon.performClick();
        assertEquals("http://maps.google.com/maps?q=loc:23.05,72.6",
                shadowOf(activity).getNextStartedActivity().getDataString());

        f = Member.page(activity, R.id.nav_home);
        // A second answer on the same day is refused even with a different choice.
        click(answerDialog(f, 0), R.id.btn_add_work_answer);
        assertEquals("You have already filled attendance today", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attendanceBeforeHalfPastNineIsRefused() {
        VisitFragment f = home(23.05, 72.6);
        // Moving the backend clock to 09:00 after the page opened puts the answer before the
        // allowed time.
        at(9, 0);

        click(answerDialog(f, 0), R.id.btn_add_work_answer);
        assertEquals("Attendance system will work after 9.30 AM", ShadowToast.getTextOfLatestToast());
        f = Member.page(activity, R.id.nav_home);
        // A refused answer leaves the button in place for another try.
        assertEquals(View.VISIBLE, f.workAnswerBtn.getVisibility());
    }

    @Test
    public void attendanceWithoutPermissionOrGpsExplainsAndSendsNothing() {
        VisitFragment f = home(23.05, 72.6);
        // Permissions are revoked after the page opened, so the denial is met only when the answer
        // is sent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Dialog dialog = answerDialog(f, 0);

        click(dialog, R.id.btn_add_work_answer);
        // The negative button on the denied-permissions alert ends the attempt with a toast.
        press("You have denied some permissions", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Permission is denied", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // The same dialog stays open and is sent again, now with permission but with GPS off.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(dialog, R.id.btn_add_work_answer);
        // The positive button of the GPS alert opens the system location settings.
        press("Turn on phone's GPS.", DialogInterface.BUTTON_POSITIVE);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        f = Member.page(activity, R.id.nav_home);
        // Neither failed attempt sent an answer, so the button is still shown and enabled.
        assertEquals(View.VISIBLE, f.workAnswerBtn.getVisibility());
        assertTrue(f.workAnswerBtn.isEnabled());
    }

    @Test
    public void visitIsAddedWithTheFixForTheMembersCompaniesOnly() {
        VisitFragment f = home(23.05, 72.6);
        // Attendance is answered first so the add visit button is shown.
        click(answerDialog(f, 0), R.id.btn_add_work_answer);
        f.addVisitButton.performClick();
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The company suggestions hold only the member's three companies.
        assertEquals(3, f.companyNameInput.getAdapter().getCount());
        assertEquals("Crescent Pumps", ((app.model.Company) f.companyNameInput.getAdapter().getItem(2)).companyName);
        String[] errors = {"please enter company name", "please enter contact person",
                "please enter designation of contact person", "please enter contact details"};
        EditText[] fields = {f.companyNameInput, f.companyPersonInput, f.designationInput, f.contactInput};
        // Each submit refuses the first empty field in order; filling it with x moves the check on
        // to the next one, so four submits meet the four errors.
        for (int i = 0; i < fields.length; i++) {
            click(dialog, R.id.btn_dialogue_add_visit);
            assertEquals(errors[i], fields[i].getError().toString());
            fields[i].setText("x");
        }

        // A partial company name filters the suggestions down to the single match.
        fill(dialog, "Cres", "Vijay Shah", "Plant Head", "9822000003");
        Screens.settle();
        assertEquals(1, f.companyNameInput.getAdapter().getCount());
        // The full listed name set as text passes the company check; category position 1 then
        // reads back as Follow up on the added row.
        f.companyNameInput.setText("Crescent Pumps");
        ((Spinner) dialog.findViewById(R.id.spinner_visit_category)).setSelection(1);
        // With GPS off the submit shows the GPS alert; declining it leaves the visit unsent with a
        // toast, and the submit is repeated with GPS on.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(dialog, R.id.btn_dialogue_add_visit);
        press("Turn on phone's GPS.", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("You need to turn your GPS on to add new client Visit", ShadowToast.getTextOfLatestToast());
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(dialog, R.id.btn_dialogue_add_visit);

        assertEquals("Visit added successfully", ShadowToast.getTextOfLatestToast());
        // The new visit raises the count to 3 and heads the list, and its map button uses the fix
        // from home.
        assertEquals("3", f.totalVisitText.getText().toString());
        VisitAdapter.VisitViewHolder added = row(f, 0);
        assertEquals("Crescent Pumps", added.companyNameText.getText().toString());
        assertEquals("Follow up", added.visitStatusText.getText().toString());
        added.mapButton.performClick();
        assertEquals("http://maps.google.com/maps?q=loc:23.05,72.6",
                shadowOf(activity).getNextStartedActivity().getDataString());

        f.addVisitButton.performClick();
        Screens.settle();
        dialog = ShadowDialog.getLatestDialog();
        // A company outside the member's list is refused and the count stays at 3.
        fill(dialog, "Delta Motors", "Suresh", "Owner", "9822000004");
        click(dialog, R.id.btn_dialogue_add_visit);
        assertEquals("Select company name from list only", ShadowToast.getTextOfLatestToast());
        assertEquals("3", f.totalVisitText.getText().toString());
    }

    @Test
    public void visitIsEditedFromItsRow() {
        VisitFragment f = home(23.05, 72.6);
        // Row 1 is the visit that carries an admin response.
        row(f, 1).editButton.performClick();
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals("Update client visit", f.dialogTitle.getText().toString());
        assertEquals("Apex Engineering Works", f.companyNameInput.getText().toString());
        assertEquals("Nikhil Jain", f.companyPersonInput.getText().toString());
        assertEquals("Purchase Manager", f.designationInput.getText().toString());
        assertEquals("9822000001", f.contactInput.getText().toString());
        assertEquals("Interested in PLC panels", f.detailInput.getText().toString());
        // The dialog fills every field from the visit and hides the add button, leaving only
        // update.
        assertEquals(0, f.categorySpinner.getSelectedItemPosition());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_dialogue_add_visit).getVisibility());

        f.companyPersonInput.setText("Rahul Jain");
        // Category position 2 reads back as Deal done.
        f.categorySpinner.setSelection(2);
        Screens.settle();
        click(dialog, R.id.btn_dialogue_update_visit);

        assertEquals("Visit updated successfully", ShadowToast.getTextOfLatestToast());
        VisitAdapter.VisitViewHolder edited = row(f, 1);
        assertEquals("Rahul Jain", edited.companyPersonText.getText().toString());
        assertEquals("Deal done", edited.visitStatusText.getText().toString());
        // The admin response survives the edit.
        assertEquals("Good lead, send the quotation", edited.adminResponseText.getText().toString());

        edited.editButton.performClick();
        Screens.settle();
        // Editing to a company outside the list is refused the same way as in the add dialog.
        f.companyNameInput.setText("Delta Motors");
        click(ShadowDialog.getLatestDialog(), R.id.btn_dialogue_update_visit);
        assertEquals("Select company name from list only", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapIconOpensTheVisitAndMissingFixOffersTheMapsApp() {
        // No fix is set, so the location-dependent steps fail.
        VisitFragment f = home(null, null);
        row(f, 0).mapButton.performClick();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shown.getAction());
        // The visit's map button uses the coordinates stored with the visit, shown with four
        // decimals, so it works without any current fix.
        assertEquals("http://maps.google.com/maps?q=loc:23.0300,72.5800", shown.getDataString());

        click(answerDialog(f, 0), R.id.btn_add_work_answer);
        // Without a fix the answer shows the failed-location alert; its positive button opens the
        // maps app with no query, and the answer is not sent.
        press("Failed to find your location", DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://maps.google.com/maps", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(View.VISIBLE, f.workAnswerBtn.getVisibility());

        // A fix is given just long enough to send the answer, then cleared so the add visit
        // attempt meets no fix.
        fix(23.05, 72.6);
        click(answerDialog(f, 0), R.id.btn_add_work_answer);
        fix(null, null);
        f.addVisitButton.performClick();
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        fill(dialog, "Crescent Pumps", "Vijay Shah", "Plant Head", "9822000003");
        click(dialog, R.id.btn_dialogue_add_visit);
        press("Failed to find your location", DialogInterface.BUTTON_POSITIVE);
        assertEquals("http://maps.google.com/maps", shadowOf(activity).getNextStartedActivity().getDataString());
        // The visit count stays at 2, and the maps intent was the only activity the failed submit
        // started.
        assertEquals("2", f.totalVisitText.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
