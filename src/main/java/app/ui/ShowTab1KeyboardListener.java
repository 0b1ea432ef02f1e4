package app.ui;

import android.view.View;

public class ShowTab1KeyboardListener implements View.OnClickListener {

    public final OrderFragment form;

    public ShowTab1KeyboardListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product5NameField.requestFocus();
        form.setupProduct5Suggestions(form.product5NameField);
        form.addProduct5Icon.setVisibility(View.GONE);
        form.product5Layout.setVisibility(View.VISIBLE);
    }
}
