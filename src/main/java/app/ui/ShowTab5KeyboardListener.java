package app.ui;

import android.view.View;

public class ShowTab5KeyboardListener implements View.OnClickListener {

    public final ClientVisitFragment form;

    public ShowTab5KeyboardListener(ClientVisitFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product8NameField.requestFocus();
        form.showKeyboardForProduct8(form.product8NameField);
        form.addProduct8Icon.setVisibility(View.GONE);
        form.product8Layout.setVisibility(View.VISIBLE);
    }
}
