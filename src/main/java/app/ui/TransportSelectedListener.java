package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps transport spinner positions 0 to 12 to names in extraText1; the order must match the
 * spinner's entries. Other positions, and onNothingSelected, keep the previous value.
 */
public class TransportSelectedListener implements AdapterView.OnItemSelectedListener {
    public final OrderFragment visitForm;


    public TransportSelectedListener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            visitForm.extraText1 = "Anjani";
        }
        if (position == 1) {
            visitForm.extraText1 = "By hand";
        }
        if (position == 2) {
            visitForm.extraText1 = "Gujarat travels";
        }
        if (position == 3) {
            visitForm.extraText1 = "Jaipur golden";
        }
        if (position == 4) {
            visitForm.extraText1 = "National surface";
        }
        if (position == 5) {
            visitForm.extraText1 = "Om shakti";
        }
        if (position == 6) {
            visitForm.extraText1 = "Proffetional";
        }
        if (position == 7) {
            visitForm.extraText1 = "Red and blue";
        }
        if (position == 8) {
            visitForm.extraText1 = "Trackon air";
        }
        if (position == 9) {
            visitForm.extraText1 = "Trackon surface";
        }
        if (position == 10) {
            visitForm.extraText1 = "V trans";
        }
        if (position == 11) {
            visitForm.extraText1 = "VRL";
        }
        if (position == 12) {
            // The last entry defers the actual name to the remarks field.
            visitForm.extraText1 = "Other (check remarks)";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
