/*
 * Opens the sixth product row of OrderFragment: focuses its name field, loads its suggestions,
 * hides its add icon and shows the row.
 */
package app.ui;

import android.view.View;

public class AddProduct6ClickListener implements View.OnClickListener {

    public final OrderFragment form;

    public AddProduct6ClickListener(OrderFragment form) {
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
