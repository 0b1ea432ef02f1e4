package app.ui;

import android.view.View;

public class ShowTab3Listener implements View.OnClickListener {

    public final OrderFragment form;

    public ShowTab3Listener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product6NameField.requestFocus();
        form.addProduct6Icon.setVisibility(View.GONE);
        form.product6Layout.setVisibility(View.VISIBLE);
    }
}
