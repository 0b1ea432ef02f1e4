/*
 * Opens the fifth product row of OrderFragment: focuses its name field, loads its suggestions,
 * hides its add icon and shows the row.
 */
package app.ui;

import android.view.View;

public class AddProduct5ClickListener implements View.OnClickListener {

    public final OrderFragment form;

    public AddProduct5ClickListener(OrderFragment form) {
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
