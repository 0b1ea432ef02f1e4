/*
 * Opens the seventh product row of OrderFragment: focuses its name field, loads its suggestions,
 * hides its add icon and shows the row.
 */
package app.ui;

import android.view.View;

public class AddProduct7ClickListener implements View.OnClickListener {

    public final OrderFragment form;

    public AddProduct7ClickListener(OrderFragment form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.product7NameField.requestFocus();
        form.setupProduct7Suggestions(form.product7NameField);
        form.addProduct7Icon.setVisibility(View.GONE);
        form.product7Layout.setVisibility(View.VISIBLE);
    }
}
