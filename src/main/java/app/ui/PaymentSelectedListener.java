package app.ui;

import android.view.View;
import android.widget.AdapterView;

public class PaymentSelectedListener implements AdapterView.OnItemSelectedListener {

    public final OrderFragment form;

    public PaymentSelectedListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        if(position==0){
            form.extraText2="Regular";
        }

        if(position==1){
            form.extraText2="Advance";
        }

        if(position==2){
            form.extraText2="Scheme";
        }

        if(position==3){
            form.extraText2="Other (check remarks)";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
