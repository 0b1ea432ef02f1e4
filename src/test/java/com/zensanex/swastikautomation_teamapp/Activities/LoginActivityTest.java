/*
 * Tests the login screen against the local backend. Each test begins from reloaded seed data and a
 * new screen. submit() types an email and password, clicks login and settles before anything is
 * asserted. A right pair is expected to store email, password and user id in the "pref"
 * preferences, start MainActivity and finish the screen. Bad fields must set an error with no
 * progress, toast or next screen. A wrong password gives a toast and stores nothing.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;
import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    LoginActivity login;
    SharedPreferences prefs;

    @Before
    public void openLogin() {
        // start() only starts the server on its first call and loads the seed only then, so
        // reset() reloads the seed here. This stops data changed by an earlier test from carrying
        // over, and it also puts the server clock back to the system clock.
        BackendServer.start();
        BackendServer.reset();
        // This is the same "pref" file the tests below expect the screen to write;
        // wrongPasswordIsRefused relies on it holding no "email" at the start.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
        login = Screens.start(LoginActivity.class, new Intent());
    }

    /**
     * Each call replaces both fields, so an error seen after one call comes from that call's input
     * alone.
     */
    void submit(String email, String password) {
        login.emailEditText.setText(email);
        login.passwordEditText.setText(password);
        login.loginButton.performClick();
        Screens.settle();
    }

    @Test
    public void rightLoginIsStoredAndOpensMain() {
        submit("asha@team.test", "asha123");
        assertEquals("asha@team.test", prefs.getString("email", null));
        assertEquals("asha123", prefs.getString("password", null));
        // The backend's team_login reply carries only the member's "id" (a single-entry "users"
        // list), and the seed member's id is "1"; the screen is expected to store that value under
        // "user_id".
        assertEquals("1", prefs.getString("user_id", null));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void fieldsAreCheckedBeforeAnythingIsSent() {
        // The cases run in the order empty email, email with no dot-domain, then a valid email
        // with a blank password, so each one reaches a later check than the one before.
        submit("", "asha123");
        assertEquals("Please enter E-mail", login.emailEditText.getError().toString());
        submit("asha@team", "asha123");
        assertEquals("Please enter valid E-mail", login.emailEditText.getError().toString());
        // A password of two spaces is expected to count as empty.
        submit("asha@team.test", "  ");
        assertEquals("Please enter Password", login.passwordEditText.getError().toString());
        // The three checks below show that nothing was sent: the progress stays gone, no toast
        // appears and no screen was started.
        assertEquals(View.GONE, login.progressLayout.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // The backend's login check compares the password exactly and answers "201" on a mismatch;
        // the screen is expected to show this as the toast below.
        submit("asha@team.test", "wrong");
        assertEquals("Invalid Credentials", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.progressLayout.getVisibility());
        assertFalse(prefs.contains("email"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
