/*
 * Positive-button handler of the no-location dialog built by AttendanceLocationListener. It sends
 * an ACTION_VIEW intent for a plain maps page.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenGoogleMapsListener implements DialogInterface.OnClickListener {

    /**
     * Holds the location listener so the fragment and its activity can be reached only when the
     * button is pressed.
     */
    public final AttendanceLocationListener locationListener;

    public OpenGoogleMapsListener(AttendanceLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Dismisses the dialog and opens the maps app. No location fix is known here, so the maps URL
     * carries no coordinates.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps"));
        locationListener.fragment.getActivity().startActivity(intent);
    }
}
