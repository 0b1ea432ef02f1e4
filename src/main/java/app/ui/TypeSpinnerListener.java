package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class TypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final ClientVisitFragment form;

    public TypeSpinnerListener(ClientVisitFragment form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        if(position==0){
            form.selectedType="Regular";
        }

        if(position==1){
            form.selectedType="Advance";
        }

        if(position==2){
            form.selectedType="Scheme";
        }

        if(position==3){
            form.selectedType="Other (check remarks)";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
