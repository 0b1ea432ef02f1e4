/*
 * Records the transport chosen in an order form's spinner by writing a fixed name into
 * OrderFragment.transport on each selection.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps transport spinner positions 0 to 12 to names in transport; the order must match the
 * spinner's entries. Other positions, and onNothingSelected, keep the previous value.
 */
public class TransportSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * The form whose transport field is overwritten on every selection; this listener never reads
     * the field.
     */
    public final OrderFragment visitForm;


    public TransportSelectedListener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The checks are separate ifs, but the positions are distinct, so at most one assignment
        // runs per call; for example, position 7 stores the eighth name.
        if (position == 0) {
            visitForm.transport = "Anjani";
        }
        if (position == 1) {
            visitForm.transport = "By hand";
        }
        if (position == 2) {
            visitForm.transport = "Gujarat travels";
        }
        if (position == 3) {
            visitForm.transport = "Jaipur golden";
        }
        if (position == 4) {
            visitForm.transport = "National surface";
        }
        if (position == 5) {
            visitForm.transport = "Om shakti";
        }
        if (position == 6) {
            visitForm.transport = "Proffetional";
        }
        if (position == 7) {
            visitForm.transport = "Red and blue";
        }
        if (position == 8) {
            visitForm.transport = "Trackon air";
        }
        if (position == 9) {
            visitForm.transport = "Trackon surface";
        }
        if (position == 10) {
            visitForm.transport = "V trans";
        }
        if (position == 11) {
            visitForm.transport = "VRL";
        }
        if (position == 12) {
            // The last position stores a catch-all value that points the reader to the form's
            // remarks for the actual transport.
            visitForm.transport = "Other (check remarks)";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
