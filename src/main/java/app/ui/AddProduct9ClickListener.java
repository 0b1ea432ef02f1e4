/*
 * Opens the ninth product row of OrderFragment: focuses its name field, loads its name
 * suggestions, hides its add icon and shows the row.
 */
package app.ui;

import android.view.View;

public class AddProduct9ClickListener implements View.OnClickListener {
    public final OrderFragment fragment;

    public AddProduct9ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.product9NameField.requestFocus();
        fragment.setupProduct9Suggestions(fragment.product9NameField);
        fragment.addProduct9Icon.setVisibility(View.GONE);
        fragment.product9Layout.setVisibility(View.VISIBLE);
    }
}
