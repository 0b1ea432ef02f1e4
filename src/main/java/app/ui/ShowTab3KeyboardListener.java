package app.ui;

import android.view.View;

public class ShowTab3KeyboardListener implements View.OnClickListener {

    public final ClientVisitFragment form;

    public ShowTab3KeyboardListener(ClientVisitFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product6NameField.requestFocus();
        form.showKeyboardForProduct6(form.product6NameField);
        form.addProduct6Icon.setVisibility(View.GONE);
        form.product6Layout.setVisibility(View.VISIBLE);
    }
}
