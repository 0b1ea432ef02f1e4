/*
 * Maps the attendance spinner's positions 0 to 3 to the status strings stored in
 * VisitFragment.attendanceStatus, in the same order as the fragment's workAnswers list. Any other
 * position, and an empty selection, leave the previous status in place.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class WorkStatusSelectedListener implements AdapterView.OnItemSelectedListener {
    public final VisitFragment homeFragment;

    public WorkStatusSelectedListener(VisitFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            homeFragment.attendanceStatus = "On work";
        }
        if (position == 1) {
            homeFragment.attendanceStatus = "On half day";
        }
        if (position == 2) {
            homeFragment.attendanceStatus = "On leave";
        }
        if (position == 3) {
            homeFragment.attendanceStatus = "Public holiday";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
