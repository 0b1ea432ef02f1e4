/*
 * One of a set of per-row listeners on OrderFragment, each touching only its own numbered public
 * fields; this one uses product2NameField, addProduct2Icon and product2Layout.
 */
package app.ui;

import android.view.View;

/**
 * Reveals the second product row: focuses its name field, loads its suggestions and hides the add
 * icon, so the row is opened only once.
 */
public class AddProduct2ClickListener implements View.OnClickListener {
    public final OrderFragment visitForm;


    public AddProduct2ClickListener(OrderFragment visitForm) {
        this.visitForm = visitForm;
    }

    @Override
    public void onClick(View v) {
        visitForm.product2NameField.requestFocus();
        visitForm.setupProduct2Suggestions(visitForm.product2NameField);
        visitForm.addProduct2Icon.setVisibility(View.GONE);
        // The row is made visible last, after its suggestions are set up.
        visitForm.product2Layout.setVisibility(View.VISIBLE);
    }
}
