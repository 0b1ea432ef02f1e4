/*
 * Opens the tenth product row of OrderFragment: focuses its name field, loads its name
 * suggestions, hides the add icon and shows the row.
 */
package app.ui;

import android.view.View;

public class AddProduct10ClickListener implements View.OnClickListener {
    public final OrderFragment fragment;

    public AddProduct10ClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.product10NameField.requestFocus();
        fragment.setupProduct10Suggestions(fragment.product10NameField);
        fragment.addProduct10Icon.setVisibility(View.GONE);
        fragment.product10Layout.setVisibility(View.VISIBLE);
    }
}
