package app.ui;

import android.view.View;

public class ShowTab5Listener implements View.OnClickListener {

    public final ClientVisitFragment form;

    public ShowTab5Listener(ClientVisitFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product8NameField.requestFocus();
        form.addProduct8Icon.setVisibility(View.GONE);
        form.product8Layout.setVisibility(View.VISIBLE);
    }
}
