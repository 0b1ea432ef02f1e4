/*
 * Host settings for runs under Robolectric (not part of the app): the device would give these.
 * Fresco's native libraries are not loaded (test mode), and Retrofit is told it runs on Android so
 * that its callbacks come on the main thread as on a device. OkHttp's platform is chosen first, on
 * the real JVM name.
 */
package stubs.host;

import android.app.Application;

import com.facebook.soloader.SoLoader;

public class HostApplication extends Application {

    static final String JVM_NAME = System.getProperty("host.vm.name", System.getProperty("java.vm.name"));

    @Override
    public void onCreate() {
        super.onCreate();
        SoLoader.setInTestMode();
        // Lets JVM_NAME get the real name even after java.vm.name reads Dalvik.
        System.setProperty("host.vm.name", JVM_NAME);
        System.setProperty("java.vm.name", JVM_NAME);
        okhttp3.internal.platform.Platform.get();
        System.setProperty("java.vm.name", "Dalvik");
    }
}
