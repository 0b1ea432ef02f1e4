package app.ui;

import android.view.View;

public class ShowTab5KeyboardListener implements View.OnClickListener {

    public final OrderFragment form;

    public ShowTab5KeyboardListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product8NameField.requestFocus();
        form.setupProduct8Suggestions(form.product8NameField);
        form.addProduct8Icon.setVisibility(View.GONE);
        form.product8Layout.setVisibility(View.VISIBLE);
    }
}
