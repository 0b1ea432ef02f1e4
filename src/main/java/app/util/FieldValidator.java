/*
 * Holds stateless static helpers, so callers need no instance. Field checks and field reads share
 * one trimming rule through getText, so a field of spaces is both empty and read as empty.
 */
package app.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiClient;

/**
 * Small helpers shared by the screens and their callbacks: form fields, toasts and the API service.
 */
public class FieldValidator {

    /**
     * Sets the view's enabled state (callers pass false while a request runs) and returns the API
     * service of the given class.
     */
    public static <T> T createService(View view, boolean enabled, Class<T> cls) {
        view.setEnabled(enabled);
        // The view changes first, so it stays disabled even if building the service throws. A new
        // proxy is created from the shared client on each call.
        return ApiClient.getClient().create(cls);
    }

    /**
     * Shows a toast on the fragment's activity.
     */
    public static void showToast(Fragment fragment, String message, int duration) {
        // Uses the fragment's activity as the context, so the fragment must be attached when this
        // is called.
        Toast.makeText(fragment.getActivity(), message, duration).show();
    }

    /**
     * True when the field holds nothing but white space.
     */
    public static boolean isEmpty(EditText field) {
        return getText(field).isEmpty();
    }

    /**
     * The field's text without leading and trailing white space.
     */
    public static String getText(EditText field) {
        // String.trim strips characters up to U+0020 from both ends, so "  Pump  " reads as
        // "Pump".
        return field.getText().toString().trim();
    }

    /**
     * Starts a text with the given prefix; setDecoratedText completes it.
     */
    public static StringBuilder toText(String prefix) {
        return new StringBuilder(prefix);
    }

    /**
     * Appends the value and the suffix and shows the whole text in the view.
     */
    public static void setDecoratedText(StringBuilder sb, String value, String suffix, TextView view) {
        // The builder is changed in place. For example, prefix "₹", value "1200" and suffix ""
        // show "₹1200"; reusing the builder would keep that text ahead of the next value.
        sb.append(value).append(suffix);
        view.setText(sb.toString());
    }
}
