/*
 * The start command (see README): starts the backend stand-in, points the app's own ApiClient at it,
 * launches SplashScreenActivity under Robolectric and follows the app to the screen it reaches.
 * -Dlogin=EMAIL:PASSWORD types that login on the Login screen; -Dpage=orders|expenses|tasks|attendance|profile
 * then opens that page from the drawer menu. Prints the screen reached and writes target/screen.png.
 */
package stubs.host;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensanex.swastikautomation_teamapp.Activities.LoginActivity;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.Activities.SplashScreenActivity;
import com.zensanex.swastikautomation_teamapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + BackendServer.start());
        Activity screen = Screens.follow(Screens.start(SplashScreenActivity.class, new Intent()));
        String login = System.getProperty("login", "");
        // Only the first colon splits, so a password may contain colons; without any colon, no
        // login is typed.
        if (screen instanceof LoginActivity && login.contains(":")) {
            ((EditText) screen.findViewById(R.id.edt_email)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) screen.findViewById(R.id.edt_password)).setText(login.substring(login.indexOf(':') + 1));
            screen.findViewById(R.id.btn_login).performClick();
            Screens.settle();
            screen = Screens.follow(screen);
        }
        String page = System.getProperty("page", "");
        if (screen instanceof MainActivity && !page.isEmpty()) {
            // An unknown page gives id 0, which matches no menu item, so nothing opens and the
            // screen stays as it was.
            int item = screen.getResources().getIdentifier("nav_" + page, "id", screen.getPackageName());
            ((MainActivity) screen).navView.getMenu().performIdentifierAction(item, 0);
            Screens.settle();
        }
        String name = screen.getClass().getSimpleName();
        if (screen instanceof FragmentActivity) {
            Fragment shown = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.frame);
            name += shown == null ? "" : " / " + shown.getClass().getSimpleName();
        }
        Screens.screenshot(screen, "target/screen.png");
        System.out.println("Screen reached: " + name + " (screenshot: target/screen.png)");
    }
}
