/*
 * Turns the result of a location lookup into an attendance submission for VisitFragment. When a
 * fix is present, onSuccess copies the coordinates onto the fragment, shows progress and locks the
 * menu and the three cards, then enqueues addWorkAnswer with the stored user id and
 * fragment.attendanceStatus. When the result is null, it builds a two-button dialog instead. Both
 * button listeners receive this object and reach the fragment through it.
 */
package app.ui;

import android.location.Location;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.api.ApiClient;
import app.api.ApiService;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives a location result. With a fix, it submits the attendance status and coordinates.
 * Without one, it shows steps for getting a fix.
 */
public class AttendanceLocationListener implements OnSuccessListener<Object> {

    /**
     * Public so that OpenGoogleMapsListener and DismissLocationDialogListener can reach the
     * fragment through this listener.
     */
    public final VisitFragment fragment;

    public AttendanceLocationListener(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The listener is typed as Object, so the result is cast here. A null result means no
        // location was available.
        Location location = (Location) object;
        if (location != null) {
            // Stored on the fragment, then sent as decimal strings; for example, 12.97 becomes
            // "12.97".
            fragment.latitude = location.getLatitude(); fragment.longitude = location.getLongitude();
            fragment.progressLayout.setVisibility(View.VISIBLE); fragment.progressBar.setVisibility(View.VISIBLE);
            // Controls stay disabled while the request runs, and WorkAnswerCallback receives the
            // reply.
            fragment.menuButton.setEnabled(false); fragment.totalOrderCard.setEnabled(false);
            fragment.pendingTasksCard.setEnabled(false); fragment.receivableAmountCard.setEnabled(false);
            // A new ApiService proxy is created from ApiClient's Retrofit instance each time a fix
            // arrives.
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            // A missing user_id falls back to the literal "No user_id".
            apiService.addWorkAnswer(fragment.preferences.getString("user_id", "No user_id"),
                    fragment.attendanceStatus, String.valueOf(fragment.latitude), String.valueOf(fragment.longitude))
                    .enqueue(new WorkAnswerCallback(fragment));

        } else {
            // The dialog is built on the fragment's current context. It appears only when the
            // lookup reports success but has no location.
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle("Failed to find your location")
                    .setMessage("Please follow these steps to add new client visit.\n\n" +
                            "1. Open GOOGLE MAPS in your phone.\n" +
                            "2. Detect your current location.\n" +
                            "3. If google maps locates your current location properly then add new client visit.\n\n" +
                            "Thank you!\n")
                    .setPositiveButton("Open Google Maps", new OpenGoogleMapsListener(this))
                    .setNegativeButton("No, Thanks", new DismissLocationDialogListener(this))
                    .create().show();
        }
    }
}
