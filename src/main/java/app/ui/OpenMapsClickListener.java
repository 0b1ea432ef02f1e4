/*
 * Positive-button handler for a dialog whose AddVisitLocationListener is passed in. It sends an
 * ACTION_VIEW intent for a plain maps page.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenMapsClickListener implements DialogInterface.OnClickListener {

    /**
     * Holds the listener so its fragment's activity is reached only at click time, through
     * callback.fragment.
     */
    public final AddVisitLocationListener callback;

    public OpenMapsClickListener(AddVisitLocationListener callback) {
        this.callback = callback;
    }

    /**
     * Dismisses the dialog and opens the maps app. No location fix is known here, so the maps URL
     * carries no coordinates.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps"));
        callback.fragment.getActivity().startActivity(intent);
    }
}
