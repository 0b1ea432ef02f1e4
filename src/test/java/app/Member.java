package app;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import stubs.host.Screens;

/** Test support: the seed member's stored login on fresh backend data, and the main screen. */
public class Member {

    /** Fresh backend data and the stored login that LoginResponseCallback writes for the seed member. */
    public static void login() {
        BackendServer.start();
        BackendServer.reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("email", "asha@team.test").putString("password", "asha123").putString("user_id", "1").commit();
    }

    /** Logs in and opens the main screen, which shows the home page. */
    public static MainActivity main() {
        login();
        return Screens.start(MainActivity.class, new Intent());
    }

    /** Opens a page from the drawer menu, as the member does, and returns the fragment shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity activity, int menuItem) {
        activity.navView.getMenu().performIdentifierAction(menuItem, 0);
        Screens.settle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }
}
