/*
 * Tests where the splash screen leads. With nothing stored, the screen is built with Robolectric
 * and the main looper is moved on 1000 ms before LoginActivity is expected. In the other cases a
 * login is first stored with Member.login() and the screen is started through Screens. An active
 * member goes to MainActivity. A stored login of an inactive member is cleared and gets a toast
 * and the login screen, and an unreachable backend gives an error toast and the login screen.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.Member;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void withoutStoredLoginOpensLogin() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // idleFor moves the main looper's clock on by 1000 ms and runs the messages due in that
        // time, so the move to login is expected within that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void storedLoginOfActiveMemberOpensMain() {
        Member.login();
        SplashScreenActivity splash = Screens.start(SplashScreenActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedLoginOfInactiveMemberIsClearedAndOpensLogin() {
        Member.login();
        SharedPreferences prefs = splashPrefs();
        // This overwrites the stored login with that of seed member "2". The backend's login check
        // refuses any member whose "active" field is not "1", and the test expects this member to
        // be refused.
        prefs.edit().putString("email", "ravi@team.test").putString("password", "ravi123").putString("user_id", "2").commit();
        SplashScreenActivity splash = Screens.start(SplashScreenActivity.class, new Intent());
        assertEquals("You are not allowed to use this app", ShadowToast.getTextOfLatestToast());
        // The refusal must clear every stored key, not only the three written above.
        assertTrue(prefs.getAll().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineAutoLoginOpensLogin() throws Exception {
        Member.login();
        Member.offline();
        // The finally block undoes Member.offline() even when an assertion fails, so the tests
        // that follow are not left offline.
        try {
            SplashScreenActivity splash = Screens.start(SplashScreenActivity.class, new Intent());
            assertEquals("Something went wrong, please try again later", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            Member.online();
        }
    }

    /**
     * This is the same "pref" file the splash screen is expected to read and clear.
     */
    static SharedPreferences splashPrefs() {
        return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }
}
