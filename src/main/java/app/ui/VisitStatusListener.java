/*
 * Spinner listener that stores a label for the chosen visit status in VisitFragment.visitCategory.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class VisitStatusListener implements AdapterView.OnItemSelectedListener{
    public final VisitFragment owner;

    public VisitStatusListener(VisitFragment visitFragment){
        owner = visitFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        // For example, position 1 stores "Follow up"; positions past 3 keep the previous value.
        if(position == 0)
            owner.visitCategory = "First visit";
        if(position == 1)
            owner.visitCategory = "Follow up";
        if(position == 2)
            owner.visitCategory = "Deal done";
        if(position == 3)
            owner.visitCategory = "Not interested";
    }

    /**
     * The last chosen category stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
