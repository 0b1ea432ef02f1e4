/*
 * Builds and shows the add-order dialog each time its view is clicked. It clears the fragment's
 * selected company and product ids, inflates a fresh dialog and stores every view it looks up on
 * the shared OrderFragment. The per-row add and remove listeners, the spinner listeners and the
 * submit listener are all built with that same fragment, so they work through one set of fields
 * instead of holding views of their own. Submit and cancel also receive this dialog so that either
 * one can close it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zensanex.swastikautomation_teamapp.R;

/**
 * One instance can open the dialog any number of times; it keeps only the fragment, and every
 * click rebuilds the dialog from scratch.
 */
public class AddOrderDialogClickListener implements View.OnClickListener {
    /**
     * Host fragment that holds the dialog's views and selection state; each click overwrites its
     * view fields with views from the new dialog.
     */
    private final OrderFragment ordersFragment;

    public AddOrderDialogClickListener(OrderFragment ordersFragment) {
        this.ordersFragment = ordersFragment;
    }

    @Override
    public void onClick(View view) {
        // Ids are reset before the dialog opens because SubmitOrderClickListener treats a null id
        // as an unselected row; without this, a company or product picked in an earlier dialog
        // would still count as chosen while its field is blank.
        ordersFragment.selectedCompanyId = null;
        ordersFragment.selectedProduct1Id = null;
        ordersFragment.selectedProduct2Id = null;
        ordersFragment.selectedProduct3Id = null;
        ordersFragment.selectedProduct4Id = null;
        ordersFragment.selectedProduct5Id = null;
        ordersFragment.selectedProduct6Id = null;
        ordersFragment.selectedProduct7Id = null;
        ordersFragment.selectedProduct8Id = null;
        ordersFragment.selectedProduct9Id = null;
        ordersFragment.selectedProduct10Id = null;
        // A new Dialog is made on every click, so its inputs start empty, and the fragment fields
        // below are repointed at this dialog's views.
        Dialog addDialog = new Dialog(ordersFragment.getActivity());
        addDialog.setContentView(R.layout.dialogue_custom_add_order);
        // Full screen width, and height that fits the content.
        addDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        addDialog.getWindow().setSoftInputMode(512);
        // Touching outside does not close the dialog, so a stray tap cannot lose a half-filled
        // order; the cancel button dismisses it.
        addDialog.setCanceledOnTouchOutside(false);
        // All lookups must finish before the setup and listener calls below, since those read
        // these fragment fields; findViewById returns null for an id absent from this layout, and
        // a later call on that field would then throw.
        ordersFragment.dialogTitle = (TextView) addDialog.findViewById(R.id.txt_dialouge_title);
        // Row 1 has a remove icon but no add icon; rows 2 to 10 each have both, plus a row layout.
        ordersFragment.addProduct2Icon = (ImageView) addDialog.findViewById(R.id.add_product2);
        ordersFragment.addProduct3Icon = (ImageView) addDialog.findViewById(R.id.add_product3);
        ordersFragment.addProduct4Icon = (ImageView) addDialog.findViewById(R.id.add_product4);
        ordersFragment.addProduct5Icon = (ImageView) addDialog.findViewById(R.id.add_product5);
        ordersFragment.addProduct6Icon = (ImageView) addDialog.findViewById(R.id.add_product6);
        ordersFragment.addProduct7Icon = (ImageView) addDialog.findViewById(R.id.add_product7);
        ordersFragment.addProduct8Icon = (ImageView) addDialog.findViewById(R.id.add_product8);
        ordersFragment.addProduct9Icon = (ImageView) addDialog.findViewById(R.id.add_product9);
        ordersFragment.addProduct10Icon = (ImageView) addDialog.findViewById(R.id.add_product10);
        ordersFragment.removeProduct1Icon = (ImageView) addDialog.findViewById(R.id.remove_product1);
        ordersFragment.removeProduct2Icon = (ImageView) addDialog.findViewById(R.id.remove_product2);
        ordersFragment.removeProduct3Icon = (ImageView) addDialog.findViewById(R.id.remove_product3);
        ordersFragment.removeProduct4Icon = (ImageView) addDialog.findViewById(R.id.remove_product4);
        ordersFragment.removeProduct5Icon = (ImageView) addDialog.findViewById(R.id.remove_product5);
        ordersFragment.removeProduct6Icon = (ImageView) addDialog.findViewById(R.id.remove_product6);
        ordersFragment.removeProduct7Icon = (ImageView) addDialog.findViewById(R.id.remove_product7);
        ordersFragment.removeProduct8Icon = (ImageView) addDialog.findViewById(R.id.remove_product8);
        ordersFragment.removeProduct9Icon = (ImageView) addDialog.findViewById(R.id.remove_product9);
        ordersFragment.removeProduct10Icon = (ImageView) addDialog.findViewById(R.id.remove_product10);
        // Containers for product rows 2 to 10; the add and remove listeners are built with the
        // fragment and so can reach these rows through it.
        ordersFragment.product2Layout = (LinearLayout) addDialog.findViewById(R.id.product2_layout);
        ordersFragment.product3Layout = (LinearLayout) addDialog.findViewById(R.id.product3_layout);
        ordersFragment.product4Layout = (LinearLayout) addDialog.findViewById(R.id.product4_layout);
        ordersFragment.product5Layout = (LinearLayout) addDialog.findViewById(R.id.product5_layout);
        ordersFragment.product6Layout = (LinearLayout) addDialog.findViewById(R.id.product6_layout);
        ordersFragment.product7Layout = (LinearLayout) addDialog.findViewById(R.id.product7_layout);
        ordersFragment.product8Layout = (LinearLayout) addDialog.findViewById(R.id.product8_layout);
        ordersFragment.product9Layout = (LinearLayout) addDialog.findViewById(R.id.product9_layout);
        ordersFragment.product10Layout = (LinearLayout) addDialog.findViewById(R.id.product10_layout);
        // Each product row pairs an autocomplete name field with a quantity field; on submit, a
        // quantity is checked only for rows whose product id is set.
        ordersFragment.companyNameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_company_name);
        ordersFragment.product1NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product1);
        ordersFragment.product1Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product1_quantity);
        ordersFragment.product2NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product2);
        ordersFragment.product2Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product2_quantity);
        ordersFragment.product3NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product3);
        ordersFragment.product3Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product3_quantity);
        ordersFragment.product4NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product4);
        ordersFragment.product4Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product4_quantity);
        ordersFragment.product5NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product5);
        ordersFragment.product5Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product5_quantity);
        ordersFragment.product6NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product6);
        ordersFragment.product6Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product6_quantity);
        ordersFragment.product7NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product7);
        ordersFragment.product7Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product7_quantity);
        ordersFragment.product8NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product8);
        ordersFragment.product8Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product8_quantity);
        ordersFragment.product9NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product9);
        ordersFragment.product9Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product9_quantity);
        ordersFragment.product10NameField = (AutoCompleteTextView) addDialog.findViewById(R.id.edt_dialogue_product10);
        ordersFragment.product10Quantity = (EditText) addDialog.findViewById(R.id.edt_dialogue_product10_quantity);
        ordersFragment.moreRemarksField = (EditText) addDialog.findViewById(R.id.edt_dialogue_more_remarks);
        ordersFragment.addOrderButton = (Button) addDialog.findViewById(R.id.btn_dialogue_add_order);
        ordersFragment.updateOrderButton = (Button) addDialog.findViewById(R.id.btn_dialogue_update_order);
        ordersFragment.cancelOrderButton = (Button) addDialog.findViewById(R.id.btn_dialogue_cancel_order);
        ordersFragment.transportSpinner = (Spinner) addDialog.findViewById(R.id.spinner_transport_category);
        ordersFragment.paymentSpinner = (Spinner) addDialog.findViewById(R.id.spinner_payment_category);
        // The layout also holds an update button; hiding it leaves the add button as the only way
        // to submit from this dialog.
        ordersFragment.dialogTitle.setText("Add new order");
        ordersFragment.updateOrderButton.setVisibility(View.GONE);
        // Suggestions are attached here only to the company field and the first product field.
        ordersFragment.setupCompanySuggestions(ordersFragment.companyNameField);
        ordersFragment.setupProduct1Suggestions(ordersFragment.product1NameField);
        // Spinner entries come straight from the fragment's transportOptions and paymentOptions
        // lists, in list order.
        ArrayAdapter<String> transportAdapter = new ArrayAdapter<>(ordersFragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, ordersFragment.transportOptions);
        ordersFragment.transportSpinner.setAdapter(transportAdapter);
        ArrayAdapter<String> paymentAdapter = new ArrayAdapter<>(ordersFragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, ordersFragment.paymentOptions);
        ordersFragment.paymentSpinner.setAdapter(paymentAdapter);
        // The selection listeners are given the fragment, like every other listener here, so
        // whatever they record goes into the same shared fragment state.
        ordersFragment.transportSpinner.setOnItemSelectedListener(new TransportListener(ordersFragment));
        ordersFragment.paymentSpinner.setOnItemSelectedListener(new PaymentTypeListener(ordersFragment));
        // Each add icon gets its own listener class, named by its row.
        ordersFragment.addProduct2Icon.setOnClickListener(new AddProduct2ClickListener(ordersFragment));
        ordersFragment.addProduct3Icon.setOnClickListener(new AddProduct3ClickListener(ordersFragment));
        ordersFragment.addProduct4Icon.setOnClickListener(new AddProduct4ClickListener(ordersFragment));
        ordersFragment.addProduct5Icon.setOnClickListener(new AddProduct5ClickListener(ordersFragment));
        ordersFragment.addProduct6Icon.setOnClickListener(new AddProduct6ClickListener(ordersFragment));
        ordersFragment.addProduct7Icon.setOnClickListener(new AddProduct7ClickListener(ordersFragment));
        ordersFragment.addProduct8Icon.setOnClickListener(new AddProduct8ClickListener(ordersFragment));
        ordersFragment.addProduct9Icon.setOnClickListener(new AddProduct9ClickListener(ordersFragment));
        ordersFragment.addProduct10Icon.setOnClickListener(new AddProduct10ClickListener(ordersFragment));
        // Remove icons work the same way.
        ordersFragment.removeProduct1Icon.setOnClickListener(new RemoveProduct1ClickListener(ordersFragment));
        ordersFragment.removeProduct2Icon.setOnClickListener(new RemoveProduct2ClickListener(ordersFragment));
        ordersFragment.removeProduct3Icon.setOnClickListener(new RemoveProduct3ClickListener(ordersFragment));
        ordersFragment.removeProduct4Icon.setOnClickListener(new RemoveProduct4ClickListener(ordersFragment));
        ordersFragment.removeProduct5Icon.setOnClickListener(new RemoveProduct5ClickListener(ordersFragment));
        ordersFragment.removeProduct6Icon.setOnClickListener(new RemoveProduct6ClickListener(ordersFragment));
        ordersFragment.removeProduct7Icon.setOnClickListener(new RemoveProduct7ClickListener(ordersFragment));
        ordersFragment.removeProduct8Icon.setOnClickListener(new RemoveProduct8ClickListener(ordersFragment));
        ordersFragment.removeProduct9Icon.setOnClickListener(new RemoveProduct9ClickListener(ordersFragment));
        ordersFragment.removeProduct10Icon.setOnClickListener(new RemoveProduct10ClickListener(ordersFragment));
        // Submit and cancel receive the dialog itself because they are the two places that close
        // it; submit closes it only after all its checks pass.
        ordersFragment.addOrderButton.setOnClickListener(new SubmitOrderClickListener(ordersFragment,addDialog));
        ordersFragment.cancelOrderButton.setOnClickListener(new DismissDialogClickListener(ordersFragment,addDialog));
        // The dialog is shown last, after every view is wired, so no control can be touched before
        // its listener exists.
        addDialog.show();
    }
}
