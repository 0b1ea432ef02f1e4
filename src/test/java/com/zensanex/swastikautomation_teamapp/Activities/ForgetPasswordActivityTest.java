/*
 * Drives the forgot-password screen, reached by clicking the login screen's forget-password text,
 * and checks that the email is validated before any request goes out. An empty field and an
 * address with no dot-domain each set an error on the field, leave the request button showing and
 * keep the progress bar gone. A valid address padded with spaces then hides the button and shows
 * both the progress bar and the after-request text.
 */
package com.zensanex.swastikautomation_teamapp.Activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void emailIsCheckedThenTheRequestIsShown() throws Exception {
        // start() starts the local server once per class loader and sets the "api.base.url" system
        // property, and it runs before any screen is opened.
        BackendServer.start();
        LoginActivity login = Screens.start(LoginActivity.class, new Intent());
        login.forgetPasswordText.performClick();
        ForgetPasswordActivity forget = (ForgetPasswordActivity) Screens.next(login);

        forget.requestButton.performClick();
        assertEquals("Please enter E-mail", forget.emailEditText.getError().toString());
        // The address has no "@", so it has to fail the format check rather than the empty check.
        forget.emailEditText.setText("asha.team.test");
        forget.requestButton.performClick();
        assertEquals("Please enter valid E-mail", forget.emailEditText.getError().toString());
        assertEquals(View.VISIBLE, forget.requestButton.getVisibility());
        assertEquals(View.GONE, forget.progressBar.getVisibility());

        // The spaces around a valid address must not fail the check, because the assertions below
        // expect the request state and no error.
        forget.emailEditText.setText(" asha@team.test ");
        forget.requestButton.performClick();
        // These are read straight after the click, with no Screens.settle() call, so they show the
        // state the click itself sets.
        assertEquals(View.VISIBLE, forget.progressBar.getVisibility());
        assertEquals(View.VISIBLE, forget.afterRequestText.getVisibility());
        assertEquals(View.GONE, forget.requestButton.getVisibility());
    }
}
