/*
 * Spinner listener that maps the selected row to a carrier name, which OrderFragment keeps in its
 * transport field for the order.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen transport name in form.transport. Positions 0–12 must stay in the same order
 * as the spinner's entries.
 */
public class TransportListener implements AdapterView.OnItemSelectedListener{
    public final OrderFragment form;

    public TransportListener(OrderFragment visitFragment){
        form = visitFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each branch checks one position, so the last stored name wins. For example, position 11
        // stores "VRL" and position 12 stores the "Other" label. Positions past 12 change nothing.
        if(position == 0)
            form.transport = "Anjani";
        if(position == 1)
            form.transport = "By hand";
        if(position == 2)
            form.transport = "Gujarat travels";
        if(position == 3)
            form.transport = "Jaipur golden";
        if(position == 4)
            form.transport = "National surface";
        if(position == 5)
            form.transport = "Om shakti";
        if(position == 6)
            form.transport = "Proffetional";
        if(position == 7)
            form.transport = "Red and blue";
        if(position == 8)
            form.transport = "Trackon air";
        if(position == 9)
            form.transport = "Trackon surface";
        if(position == 10)
            form.transport = "V trans";
        if(position == 11)
            form.transport = "VRL";
        if(position == 12)
            form.transport = "Other (check remarks)";
    }

    /**
     * With nothing selected, form.transport keeps whatever was stored before.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
