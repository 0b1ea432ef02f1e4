/*
 * Stores a visit category label on the VisitFragment whenever the status spinner's selection
 * changes, mapping positions 0 to 3 to fixed strings.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class VisitStatusSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final VisitFragment form;

    public VisitStatusSpinnerListener(VisitFragment form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Any position above 3 matches no branch and keeps the previous visitCategory, and
        // clearing the selection changes nothing.
        if(position==0){
            form.visitCategory="First visit";
        }

        if(position==1){
            form.visitCategory="Follow up";
        }

        if(position==2){
            form.visitCategory="Deal done";
        }

        if(position==3){
            form.visitCategory="Not interested";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
