/*
 * Host driver for runs under Robolectric (stands in for a device's user and screen): starts an
 * activity, follows the activities it starts, waits for the backend's answers on the main looper,
 * and saves what the screen shows as a PNG. Used by the start command and by the tests.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.api.ApiClient;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;

public class Screens {

    /** Runs the main looper, moving the clock, until 1.5 s pass with no request in flight or queued. */
    public static void settle() {
        OkHttpClient http = (OkHttpClient) ApiClient.getClient().callFactory();
        int quiet = 0;
        for (int i = 0; i < 500 && quiet < 15; i++) {
            // Unlike on a device, the looper's clock moves 100 ms per step without real waiting,
            // so posted delays such as timers run at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean busy = http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() > 0;
            quiet = busy ? 0 : quiet + 1;
            if (busy) {
                // OkHttp calls run on real threads, so only they need real time; each busy step
                // waits 20 ms.
                sleep();
            }
        }
    }

    /** Starts the activity and lets it settle. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity that the given one started last, started in turn; null if it started none. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, intent);
    }

    /** Follows started activities until one starts no other. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Activity current = from;
        for (Activity next = next(current); next != null; next = next(current)) {
            current = next;
        }
        return current;
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
