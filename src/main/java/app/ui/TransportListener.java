package app.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the chosen transport name in form.extraText1. Positions 0–12 must stay in the same order
 * as the spinner's entries.
 */
public class TransportListener implements AdapterView.OnItemSelectedListener{
    public final OrderFragment form;

    public TransportListener(OrderFragment visitFragment){
        form = visitFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A position above 12 keeps the previous value, and onNothingSelected does not clear it
        // either.
        if(position == 0)
            form.extraText1 = "Anjani";
        if(position == 1)
            form.extraText1 = "By hand";
        if(position == 2)
            form.extraText1 = "Gujarat travels";
        if(position == 3)
            form.extraText1 = "Jaipur golden";
        if(position == 4)
            form.extraText1 = "National surface";
        if(position == 5)
            form.extraText1 = "Om shakti";
        if(position == 6)
            form.extraText1 = "Proffetional";
        if(position == 7)
            form.extraText1 = "Red and blue";
        if(position == 8)
            form.extraText1 = "Trackon air";
        if(position == 9)
            form.extraText1 = "Trackon surface";
        if(position == 10)
            form.extraText1 = "V trans";
        if(position == 11)
            form.extraText1 = "VRL";
        if(position == 12)
            form.extraText1 = "Other (check remarks)";
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
