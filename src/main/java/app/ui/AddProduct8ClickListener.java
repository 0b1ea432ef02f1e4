/*
 * Opens the eighth product row of OrderFragment: focuses its name field, loads its suggestions,
 * hides its add icon and shows the row.
 */
package app.ui;

import android.view.View;

public class AddProduct8ClickListener implements View.OnClickListener {

    public final OrderFragment form;

    public AddProduct8ClickListener(OrderFragment form) {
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
