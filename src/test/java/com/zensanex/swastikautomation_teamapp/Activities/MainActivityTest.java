/*
 * Tests the signed-in main screen returned by Member.main(). It covers the drawer header, the
 * drawer items that put a fragment in the R.id.frame container, and the bottom links to the
 * profile page and the full-screen picture. It also covers the order of back presses and the
 * logout dialog. The helpers at the end do three jobs: logout() opens the confirmation dialog and
 * checks it, drawerOpen() lets the drawer finish sliding before reading its state, and frame()
 * returns the fragment now in the frame.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import app.Member;
import app.ui.AttendanceFragment;
import app.ui.ExpenseFragment;
import app.ui.OrderFragment;
import app.ui.ProfileFragment;
import app.ui.TaskPageFragment;
import app.ui.VisitFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zensanex.swastikautomation_teamapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is the picture address the header, the full-screen screen's "imgUri" extra and both
     * image controllers are expected to carry; the controllers are checked with contains, not
     * equals.
     */
    static final String PICTURE = "http://server.example/application/images_profile/asha.jpg";

    @Test
    public void drawerHeaderShowsTheMembersProfile() {
        MainActivity main = Member.main();
        View header = main.topNavView.getHeaderView(0);
        assertEquals("Asha Rao", ((TextView) header.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("asha@team.test", ((TextView) header.findViewById(R.id.txt_user_email)).getText().toString());
        // Fresco keeps the uri in the controller's image request.
        assertTrue(((SimpleDraweeView) header.findViewById(R.id.img_profile_picture)).getController().toString().contains(PICTURE));
    }

    @Test
    public void drawerMenuShowsEachPage() {
        MainActivity main = Member.main();
        // The screen is expected to open on VisitFragment, which is the page that nav_home leads
        // back to.
        assertTrue(frame(main) instanceof VisitFragment);
        // pages[i] is the fragment expected after selecting items[i]. The list ends with nav_home,
        // so the last round also checks that the first page can be reopened after the others.
        Class<?>[] pages = {OrderFragment.class, ExpenseFragment.class, TaskPageFragment.class,
                AttendanceFragment.class, ProfileFragment.class, VisitFragment.class};
        int[] items = {R.id.nav_orders, R.id.nav_expenses, R.id.nav_tasks, R.id.nav_attendance, R.id.nav_profile, R.id.nav_home};
        for (int i = 0; i < items.length; i++) {
            // Each round opens the drawer, checks that it is open, picks an item and then checks
            // that the pick closed the drawer again.
            main.openDrawer();
            assertTrue(drawerOpen(main));
            assertEquals(pages[i], Member.page(main, items[i]).getClass());
            assertFalse(drawerOpen(main));
        }
    }

    @Test
    public void bottomLinksOpenProfilePageAndPicture() throws Exception {
        MainActivity main = Member.main();
        main.bottomLayout.performClick();
        // The fragment in the frame is read only after Screens.settle().
        Screens.settle();
        assertTrue(frame(main) instanceof ProfileFragment);

        main.teamManagerLink.performClick();
        FullScreenImageView picture = (FullScreenImageView) Screens.next(main);
        // The "imgUri" extra must equal PICTURE exactly, while the image view's controller only
        // has to contain it.
        assertEquals(PICTURE, picture.getIntent().getStringExtra("imgUri"));
        assertTrue(picture.imageView.getController().toString().contains(PICTURE));
    }

    @Test
    public void menuButtonOpensDrawerAndBackClosesItThenGoesHomeThenLeaves() {
        MainActivity main = Member.main();
        // The menu button is expected to open the same start-side drawer that drawerOpen() checks.
        main.findViewById(R.id.menu_button_home).performClick();
        assertTrue(drawerOpen(main));
        // The first back press only closes the drawer, so the home page stays.
        main.onBackPressed();
        assertFalse(drawerOpen(main));
        assertTrue(frame(main) instanceof VisitFragment);

        // Back pressed on a page other than home must return to VisitFragment without finishing;
        // only a back press on home ends the screen.
        Member.page(main, R.id.nav_orders);
        main.onBackPressed();
        Screens.settle();
        assertTrue(frame(main) instanceof VisitFragment);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutAsksFirstAndYesClearsTheLogin() {
        MainActivity main = Member.main();
        SharedPreferences prefs = main.getSharedPreferences("pref", Context.MODE_PRIVATE);
        AlertDialog dialog = logout(main);
        // The negative button must close the dialog and leave the stored login and the
        // next-started activity untouched.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        assertEquals("asha@team.test", prefs.getString("email", null));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // A new dialog is opened for the positive case, because the first one was dismissed.
        logout(main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // "Yes" is expected to empty the whole "pref" file, not only the email.
        assertTrue(prefs.getAll().isEmpty());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    static AlertDialog logout(MainActivity main) {
        // The logout drawer item is expected to show an AlertDialog rather than put a page in the
        // frame. ShadowDialog.getLatestDialog() returns the dialog shown most recently.
        Member.page(main, R.id.nav_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // android.R.id.message is the standard id of an alert dialog's message text.
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** Lets the drawer's slide run to its end: the host draws no frames, so its scroll step is run by hand. */
    static boolean drawerOpen(MainActivity main) {
        Screens.settle();
        main.drawerLayout.computeScroll();
        Screens.settle();
        // Only the drawer on the START side is checked.
        return main.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    static androidx.fragment.app.Fragment frame(MainActivity main) {
        // Returns null when no fragment is in the frame.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }
}
