/*
 * Prepares the state the UI tests need: a running stub backend with reset data, the seed member's
 * stored login in the "pref" preferences, and the main screen started through Screens. offline and
 * online swap the API base URL and clear ApiClient.client, so the client is rebuilt for the new
 * address. A test that goes offline must call online afterwards, in a finally block, or later
 * tests keep the dead address.
 */
package app;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;

import stubs.backend.BackendServer;
import stubs.host.Screens;

/** Test support: the seed member's stored login on fresh backend data, and the main screen. */
public class Member {

    /** Fresh backend data and the stored login that LoginResponseCallback writes for the seed member. */
    public static void login() {
        BackendServer.start();
        BackendServer.reset();
        // commit() writes synchronously, so the login is stored before MainActivity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("email", "asha@team.test").putString("password", "asha123").putString("user_id", "1").commit();
    }

    /** Logs in and opens the main screen, which shows the home page. */
    public static MainActivity main() {
        login();
        return Screens.start(MainActivity.class, new Intent());
    }

    /** Points the app at a local port where nothing listens, as when the phone is offline. */
    public static void offline() throws IOException {
        // Port 0 asks the system for a free port on loopback. The socket closes when the try ends,
        // so the port is free and connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // Cleared along with the property change, so the client is built again for the new
        // address.
        ApiClient.client = null;
    }

    /** Points the app back at the backend. */
    public static void online() {
        BackendServer.start();
        ApiClient.client = null;
    }

    /** Opens a page from the drawer menu, as the member does, and returns the fragment shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity activity, int menuItem) {
        activity.navView.getMenu().performIdentifierAction(menuItem, 0);
        // Lets the drawer's fragment transaction and its first requests finish before the fragment
        // in R.id.frame is looked up.
        Screens.settle();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }
}
