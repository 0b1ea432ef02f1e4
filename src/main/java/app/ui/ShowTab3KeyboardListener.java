package app.ui;

import android.view.View;

public class ShowTab3KeyboardListener implements View.OnClickListener {

    public final OrderFragment form;

    public ShowTab3KeyboardListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product6NameField.requestFocus();
        form.setupProduct6Suggestions(form.product6NameField);
        form.addProduct6Icon.setVisibility(View.GONE);
        form.product6Layout.setVisibility(View.VISIBLE);
    }
}
