package app.ui;

import android.view.View;

public class ShowTab7Listener implements View.OnClickListener {

    public final OrderFragment form;

    public ShowTab7Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product10NameField.requestFocus();
        form.addProduct10Icon.setVisibility(View.GONE);
        form.product10Layout.setVisibility(View.VISIBLE);
    }
}
