/*
 * Shows the order list screen and a dialog for editing one order. onCreateView binds the page
 * views, fills the status, transport and payment option lists and attaches listener objects to the
 * home button, the add icon and the status spinner. loadOrders shows a progress overlay and queues
 * a request for new orders for the stored user id. showEditOrderDialog opens a form, binds its
 * controls into fields of the fragment, starts one company and ten product suggestion requests,
 * and fills the form from one Order. The dialog controls and the selected company and product ids
 * are public fields shared with the listener classes, so each new dialog rebinds them and the
 * listeners then act on that dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensanex.swastikautomation_teamapp.R;
import app.adapter.CompanyNameAdapter;
import app.adapter.ProductNameAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.api.response.CompanyListResponse;
import app.api.response.ProductListResponse;
import app.model.Company;
import app.model.Order;
import app.model.Product;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Public fields rather than locals carry view references and selections because the separate
 * listener and callback classes receive the fragment and read or write its state through it. A
 * field is only meaningful after the method that binds it has run: onCreateView for the page views
 * and option lists, showEditOrderDialog for the dialog controls.
 */
public class OrderFragment extends Fragment {

    /**
     * Root of the inflated page, set in onCreateView and returned to the framework from there.
     */
    public View rootView;
    /**
     * Page views bound in onCreateView. loadOrders and the product suggestion failure handlers use
     * progressLayout, progressBar and homeButton, so onCreateView must have run before either of
     * them.
     */
    public ImageButton homeButton, addOrderIcon;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;
    public SharedPreferences preferences;
    public Spinner categorySpinner;
    public TextView noDataText;
    public RecyclerView  orderList;

    /**
     * A static helper that takes the fragment explicitly. The progress overlay is shown before the
     * request is queued, and NewOrdersCallback receives the fragment to handle the result. If
     * "user_id" is missing from preferences, the literal "No user_id" is sent.
     */
    public static void loadOrders(OrderFragment fragment) {
        // Nothing in this method hides the overlay again; that is left to whatever handles the
        // queued response.
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        (FieldValidator.createService(fragment.homeButton, false, ApiService.class))
                .getNewOrders(fragment.preferences.getString("user_id", "No user_id"))
                .enqueue(new NewOrdersCallback(fragment));
    }

    /**
     * Opens the edit form for list.get(position), which must be an Order; position must be a valid
     * index or every get below throws. It binds every dialog view into the fragment's fields,
     * replacing any from an earlier dialog, starts the suggestion requests, preselects both
     * spinners, copies text and ids from the order, shows only the product rows that hold a
     * product, wires the add, remove, cancel and update controls, and shows the dialog last.
     */
    public static void showEditOrderDialog(OrderFragment fragment, int position, ArrayList list) {
        // Uses the fragment's context, so the fragment must be attached; getContext returns null
        // when it is not.
        Dialog dialog = new Dialog(fragment.getContext());
        dialog.setContentView(R.layout.dialogue_custom_add_order);
        // The window spans the full width while its height follows the form's content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setSoftInputMode(512);
        // A tap outside the window does not close the form, so partly edited fields are not lost
        // that way.
        dialog.setCanceledOnTouchOutside(false);

        // Each dialog view goes into a fragment field rather than a local, so the listener classes
        // wired below and the suggestion callbacks reach this dialog's controls through the
        // fragment.
        fragment.dialogTitle = dialog.findViewById(R.id.txt_dialouge_title);
        fragment.addProduct2Icon = dialog.findViewById(R.id.add_product2);
        fragment.addProduct3Icon = dialog.findViewById(R.id.add_product3);
        fragment.addProduct4Icon = dialog.findViewById(R.id.add_product4);
        fragment.addProduct5Icon = dialog.findViewById(R.id.add_product5);
        fragment.addProduct6Icon = dialog.findViewById(R.id.add_product6);
        fragment.addProduct7Icon = dialog.findViewById(R.id.add_product7);
        fragment.addProduct8Icon = dialog.findViewById(R.id.add_product8);
        fragment.addProduct9Icon = dialog.findViewById(R.id.add_product9);
        fragment.addProduct10Icon = dialog.findViewById(R.id.add_product10);
        fragment.removeProduct1Icon = dialog.findViewById(R.id.remove_product1);
        fragment.removeProduct2Icon = dialog.findViewById(R.id.remove_product2);
        fragment.removeProduct3Icon = dialog.findViewById(R.id.remove_product3);
        fragment.removeProduct4Icon = dialog.findViewById(R.id.remove_product4);
        fragment.removeProduct5Icon = dialog.findViewById(R.id.remove_product5);
        fragment.removeProduct6Icon = dialog.findViewById(R.id.remove_product6);
        fragment.removeProduct7Icon = dialog.findViewById(R.id.remove_product7);
        fragment.removeProduct8Icon = dialog.findViewById(R.id.remove_product8);
        fragment.removeProduct9Icon = dialog.findViewById(R.id.remove_product9);
        fragment.removeProduct10Icon = dialog.findViewById(R.id.remove_product10);
        // Only rows 2 to 10 have a layout that can be hidden; row 1 has none here and stays shown.
        fragment.product2Layout = dialog.findViewById(R.id.product2_layout);
        fragment.product3Layout = dialog.findViewById(R.id.product3_layout);
        fragment.product4Layout = dialog.findViewById(R.id.product4_layout);
        fragment.product5Layout = dialog.findViewById(R.id.product5_layout);
        fragment.product6Layout = dialog.findViewById(R.id.product6_layout);
        fragment.product7Layout = dialog.findViewById(R.id.product7_layout);
        fragment.product8Layout = dialog.findViewById(R.id.product8_layout);
        fragment.product9Layout = dialog.findViewById(R.id.product9_layout);
        fragment.product10Layout = dialog.findViewById(R.id.product10_layout);
        // The name fields are AutoCompleteTextViews so the suggestion adapters can be attached
        // when the requests return.
        fragment.companyNameField = dialog.findViewById(R.id.edt_dialogue_company_name);
        fragment.product1NameField = dialog.findViewById(R.id.edt_dialogue_product1);
        fragment.product1Quantity = dialog.findViewById(R.id.edt_dialogue_product1_quantity);
        fragment.product2NameField = dialog.findViewById(R.id.edt_dialogue_product2);
        fragment.product2Quantity = dialog.findViewById(R.id.edt_dialogue_product2_quantity);
        fragment.product3NameField = dialog.findViewById(R.id.edt_dialogue_product3);
        fragment.product3Quantity = dialog.findViewById(R.id.edt_dialogue_product3_quantity);
        fragment.product4NameField = dialog.findViewById(R.id.edt_dialogue_product4);
        fragment.product4Quantity = dialog.findViewById(R.id.edt_dialogue_product4_quantity);
        fragment.product5NameField = dialog.findViewById(R.id.edt_dialogue_product5);
        fragment.product5Quantity = dialog.findViewById(R.id.edt_dialogue_product5_quantity);
        fragment.product6NameField = dialog.findViewById(R.id.edt_dialogue_product6);
        fragment.product6Quantity = dialog.findViewById(R.id.edt_dialogue_product6_quantity);
        fragment.product7NameField = dialog.findViewById(R.id.edt_dialogue_product7);
        fragment.product7Quantity = dialog.findViewById(R.id.edt_dialogue_product7_quantity);
        fragment.product8NameField = dialog.findViewById(R.id.edt_dialogue_product8);
        fragment.product8Quantity = dialog.findViewById(R.id.edt_dialogue_product8_quantity);
        fragment.product9NameField = dialog.findViewById(R.id.edt_dialogue_product9);
        fragment.product9Quantity = dialog.findViewById(R.id.edt_dialogue_product9_quantity);
        fragment.product10NameField = dialog.findViewById(R.id.edt_dialogue_product10);
        fragment.product10Quantity = dialog.findViewById(R.id.edt_dialogue_product10_quantity);
        fragment.moreRemarksField = dialog.findViewById(R.id.edt_dialogue_more_remarks);
        fragment.addOrderButton = dialog.findViewById(R.id.btn_dialogue_add_order);
        fragment.updateOrderButton = dialog.findViewById(R.id.btn_dialogue_update_order);
        fragment.cancelOrderButton = dialog.findViewById(R.id.btn_dialogue_cancel_order);
        // Both spinners are filled from the fragment's option lists just below.
        fragment.transportSpinner = dialog.findViewById(R.id.spinner_transport_category);
        fragment.paymentSpinner = dialog.findViewById(R.id.spinner_payment_category);

        // The same layout serves adding and editing; hiding the add button leaves the update
        // button as the one that submits.
        fragment.dialogTitle.setText("Edit order");
        fragment.addOrderButton.setVisibility(View.GONE);

        // The requests start before the order's text is filled in below, so each query is built
        // from whatever text the freshly inflated field holds, not from the order's names. Each
        // response is handled later, and only then are its adapter, click listener and text
        // watcher attached.
        fragment.setupCompanySuggestions(fragment.companyNameField);
        fragment.setupProduct1Suggestions(fragment.product1NameField);
        fragment.setupProduct2Suggestions(fragment.product2NameField);
        fragment.setupProduct3Suggestions(fragment.product3NameField);
        fragment.setupProduct4Suggestions(fragment.product4NameField);
        fragment.setupProduct5Suggestions(fragment.product5NameField);
        fragment.setupProduct6Suggestions(fragment.product6NameField);
        fragment.setupProduct7Suggestions(fragment.product7NameField);
        fragment.setupProduct8Suggestions(fragment.product8NameField);
        fragment.setupProduct9Suggestions(fragment.product9NameField);
        fragment.setupProduct10Suggestions(fragment.product10NameField);

        // The adapters wrap the fragment's own option lists filled in onCreateView, so spinner
        // positions equal list indexes; if onCreateView has not run, those lists are still empty.
        ArrayAdapter<String> transportAdapter = new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.transportOptions);
        fragment.transportSpinner.setAdapter(transportAdapter);
        ArrayAdapter<String> paymentAdapter = new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item, fragment.paymentOptions);
        fragment.paymentSpinner.setAdapter(paymentAdapter);
        // The listeners are in place before the setSelection calls below, so the positions chosen
        // from the order reach them as well as later choices by the user.
        fragment.transportSpinner.setOnItemSelectedListener(new TransportSelectedListener(fragment));
        fragment.paymentSpinner.setOnItemSelectedListener(new PaymentSelectedListener(fragment));

        // Preselect the order's stored transport and payment options
        if (((Order) list.get(position)).transport.equals("Anjani")) {
            // Each test is separate and compares the exact, case-sensitive string, and the index
            // must equal the position of the same name in transportOptions. Example: transport
            // "VRL" fails the first eleven tests and selects 11, the twelfth entry added in
            // onCreateView. A value that matches no test leaves the spinner on its default first
            // position. transport must be non-null or equals throws.
            fragment.transportSpinner.setSelection(0);
        }
        if (((Order) list.get(position)).transport.equals("By hand")) {
            fragment.transportSpinner.setSelection(1);
        }
        if (((Order) list.get(position)).transport.equals("Gujarat travels")) {
            fragment.transportSpinner.setSelection(2);
        }
        if (((Order) list.get(position)).transport.equals("Jaipur golden")) {
            fragment.transportSpinner.setSelection(3);
        }
        if (((Order) list.get(position)).transport.equals("National surface")) {
            fragment.transportSpinner.setSelection(4);
        }
        if (((Order) list.get(position)).transport.equals("Om shakti")) {
            fragment.transportSpinner.setSelection(5);
        }
        if (((Order) list.get(position)).transport.equals("Proffetional")) {
            fragment.transportSpinner.setSelection(6);
        }
        if (((Order) list.get(position)).transport.equals("Red and blue")) {
            fragment.transportSpinner.setSelection(7);
        }
        if (((Order) list.get(position)).transport.equals("Trackon air")) {
            fragment.transportSpinner.setSelection(8);
        }
        if (((Order) list.get(position)).transport.equals("Trackon surface")) {
            fragment.transportSpinner.setSelection(9);
        }
        if (((Order) list.get(position)).transport.equals("V trans")) {
            fragment.transportSpinner.setSelection(10);
        }
        if (((Order) list.get(position)).transport.equals("VRL")) {
            fragment.transportSpinner.setSelection(11);
        }
        if (((Order) list.get(position)).transport.equals("Other (check remarks)")) {
            fragment.transportSpinner.setSelection(12);
        }
        // This is the same mapping for paymentOptions: indexes 0 to 3 follow the order in which
        // onCreateView adds them. payment must be non-null.
        if (((Order) list.get(position)).payment.equals("Regular")) {
            // Example: payment "Scheme" selects 2; a value matching no test leaves position 0,
            // "Regular".
            fragment.paymentSpinner.setSelection(0);
        }
        if (((Order) list.get(position)).payment.equals("Advance")) {
            fragment.paymentSpinner.setSelection(1);
        }
        if (((Order) list.get(position)).payment.equals("Scheme")) {
            fragment.paymentSpinner.setSelection(2);
        }
        if (((Order) list.get(position)).payment.equals("Other (check remarks)")) {
            fragment.paymentSpinner.setSelection(3);
        }

        // Text is copied straight from the order; at this point the watchers that clear selected
        // ids are not yet attached, so these setText calls leave the ids alone.
        fragment.companyNameField.setText(((Order) list.get(position)).companyName);
        fragment.product1NameField.setText(((Order) list.get(position)).product1Name);
        fragment.product1Quantity.setText(((Order) list.get(position)).product1Quantity);
        fragment.product2NameField.setText(((Order) list.get(position)).product2Name);
        fragment.product2Quantity.setText(((Order) list.get(position)).product2Quantity);
        fragment.product3NameField.setText(((Order) list.get(position)).product3Name);
        fragment.product3Quantity.setText(((Order) list.get(position)).product3Quantity);
        fragment.product4NameField.setText(((Order) list.get(position)).product4Name);
        fragment.product4Quantity.setText(((Order) list.get(position)).product4Quantity);
        fragment.product5NameField.setText(((Order) list.get(position)).product5Name);
        fragment.product5Quantity.setText(((Order) list.get(position)).product5Quantity);
        fragment.product6NameField.setText(((Order) list.get(position)).product6Name);
        fragment.product6Quantity.setText(((Order) list.get(position)).product6Quantity);
        fragment.product7NameField.setText(((Order) list.get(position)).product7Name);
        fragment.product7Quantity.setText(((Order) list.get(position)).product7Quantity);
        fragment.product8NameField.setText(((Order) list.get(position)).product8Name);
        fragment.product8Quantity.setText(((Order) list.get(position)).product8Quantity);
        fragment.product9NameField.setText(((Order) list.get(position)).product9Name);
        fragment.product9Quantity.setText(((Order) list.get(position)).product9Quantity);
        fragment.product10NameField.setText(((Order) list.get(position)).product10Name);
        fragment.product10Quantity.setText(((Order) list.get(position)).product10Quantity);
        fragment.moreRemarksField.setText(((Order) list.get(position)).remarks);

        // The ids are copied after the text for the same reason: no field's own text change can
        // clear them here. From now on they are what the update listener finds unless the user
        // picks or edits.
        fragment.selectedCompanyId = ((Order) list.get(position)).companyId;
        fragment.selectedProduct1Id = ((Order) list.get(position)).product1Id;
        fragment.selectedProduct2Id = ((Order) list.get(position)).product2Id;
        fragment.selectedProduct3Id = ((Order) list.get(position)).product3Id;
        fragment.selectedProduct4Id = ((Order) list.get(position)).product4Id;
        fragment.selectedProduct5Id = ((Order) list.get(position)).product5Id;
        fragment.selectedProduct6Id = ((Order) list.get(position)).product6Id;
        fragment.selectedProduct7Id = ((Order) list.get(position)).product7Id;
        fragment.selectedProduct8Id = ((Order) list.get(position)).product8Id;
        fragment.selectedProduct9Id = ((Order) list.get(position)).product9Id;
        fragment.selectedProduct10Id = ((Order) list.get(position)).product10Id;

        // A product id of "0" marks an empty product slot
        if (((Order) list.get(position)).product1Id.equals("0")) {
            // product1Id is checked too, so an order whose first slot is "0" starts with no
            // selected first product even though row 1 stays visible. Every productNId must be
            // non-null or equals throws. Example: an order with two products and product3Id "0"
            // ends with selectedProduct3Id null.
            fragment.selectedProduct1Id = null;
        }
        if (((Order) list.get(position)).product2Id.equals("0")) {
            fragment.selectedProduct2Id = null;
        }
        if (((Order) list.get(position)).product3Id.equals("0")) {
            fragment.selectedProduct3Id = null;
        }
        if (((Order) list.get(position)).product4Id.equals("0")) {
            fragment.selectedProduct4Id = null;
        }
        if (((Order) list.get(position)).product5Id.equals("0")) {
            fragment.selectedProduct5Id = null;
        }
        if (((Order) list.get(position)).product6Id.equals("0")) {
            fragment.selectedProduct6Id = null;
        }
        if (((Order) list.get(position)).product7Id.equals("0")) {
            fragment.selectedProduct7Id = null;
        }
        if (((Order) list.get(position)).product8Id.equals("0")) {
            fragment.selectedProduct8Id = null;
        }
        if (((Order) list.get(position)).product9Id.equals("0")) {
            fragment.selectedProduct9Id = null;
        }
        if (((Order) list.get(position)).product10Id.equals("0")) {
            fragment.selectedProduct10Id = null;
        }

        // Show only the product rows that are filled
        if (fragment.selectedProduct2Id == null) {
            // A null id hides the row and shows its add icon; a set id shows the row and hides the
            // icon. Each row is judged alone, so an order with slot 4 filled and slot 3 empty
            // shows row 4 and hides row 3. Example: ids only in slots 1 and 2 leave rows 3 to 10
            // hidden with their add icons showing.
            fragment.product2Layout.setVisibility(View.GONE);
            fragment.addProduct2Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product2Layout.setVisibility(View.VISIBLE);
            fragment.addProduct2Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct3Id == null) {
            fragment.product3Layout.setVisibility(View.GONE);
            fragment.addProduct3Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product3Layout.setVisibility(View.VISIBLE);
            fragment.addProduct3Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct4Id == null) {
            fragment.product4Layout.setVisibility(View.GONE);
            fragment.addProduct4Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product4Layout.setVisibility(View.VISIBLE);
            fragment.addProduct4Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct5Id == null) {
            fragment.product5Layout.setVisibility(View.GONE);
            fragment.addProduct5Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product5Layout.setVisibility(View.VISIBLE);
            fragment.addProduct5Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct6Id == null) {
            fragment.product6Layout.setVisibility(View.GONE);
            fragment.addProduct6Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product6Layout.setVisibility(View.VISIBLE);
            fragment.addProduct6Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct7Id == null) {
            fragment.product7Layout.setVisibility(View.GONE);
            fragment.addProduct7Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product7Layout.setVisibility(View.VISIBLE);
            fragment.addProduct7Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct8Id == null) {
            fragment.product8Layout.setVisibility(View.GONE);
            fragment.addProduct8Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product8Layout.setVisibility(View.VISIBLE);
            fragment.addProduct8Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct9Id == null) {
            fragment.product9Layout.setVisibility(View.GONE);
            fragment.addProduct9Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product9Layout.setVisibility(View.VISIBLE);
            fragment.addProduct9Icon.setVisibility(View.GONE);
        }
        if (fragment.selectedProduct10Id == null) {
            fragment.product10Layout.setVisibility(View.GONE);
            fragment.addProduct10Icon.setVisibility(View.VISIBLE);
        } else {
            fragment.product10Layout.setVisibility(View.VISIBLE);
            fragment.addProduct10Icon.setVisibility(View.GONE);
        }

        // Each add and remove icon gets its own listener instance holding the fragment, so it
        // works on the slot fields bound above for this dialog.
        fragment.addProduct2Icon.setOnClickListener(new EditOrderAddProduct2Listener(fragment));
        fragment.addProduct3Icon.setOnClickListener(new EditOrderAddProduct3Listener(fragment));
        fragment.addProduct4Icon.setOnClickListener(new EditOrderAddProduct4Listener(fragment));
        fragment.addProduct5Icon.setOnClickListener(new EditOrderAddProduct5Listener(fragment));
        fragment.addProduct6Icon.setOnClickListener(new EditOrderAddProduct6Listener(fragment));
        fragment.addProduct7Icon.setOnClickListener(new EditOrderAddProduct7Listener(fragment));
        fragment.addProduct8Icon.setOnClickListener(new EditOrderAddProduct8Listener(fragment));
        fragment.addProduct9Icon.setOnClickListener(new EditOrderAddProduct9Listener(fragment));
        fragment.addProduct10Icon.setOnClickListener(new EditOrderAddProduct10Listener(fragment));
        fragment.removeProduct1Icon.setOnClickListener(new EditOrderRemoveProduct1Listener(fragment));
        fragment.removeProduct2Icon.setOnClickListener(new EditOrderRemoveProduct2Listener(fragment));
        fragment.removeProduct3Icon.setOnClickListener(new EditOrderRemoveProduct3Listener(fragment));
        fragment.removeProduct4Icon.setOnClickListener(new EditOrderRemoveProduct4Listener(fragment));
        fragment.removeProduct5Icon.setOnClickListener(new EditOrderRemoveProduct5Listener(fragment));
        fragment.removeProduct6Icon.setOnClickListener(new EditOrderRemoveProduct6Listener(fragment));
        fragment.removeProduct7Icon.setOnClickListener(new EditOrderRemoveProduct7Listener(fragment));
        fragment.removeProduct8Icon.setOnClickListener(new EditOrderRemoveProduct8Listener(fragment));
        fragment.removeProduct9Icon.setOnClickListener(new EditOrderRemoveProduct9Listener(fragment));
        fragment.removeProduct10Icon.setOnClickListener(new EditOrderRemoveProduct10Listener(fragment));
        // Cancel and update both receive this dialog instance; update also receives the list and
        // position of the order being edited.
        fragment.cancelOrderButton.setOnClickListener(new DismissDialogClickListener2(fragment, dialog));
        fragment.updateOrderButton.setOnClickListener(new UpdateOrderClickListener(fragment, dialog, list, position));
        // Shown only once every field, text, id and listener has been set.
        dialog.show();
    }

    /**
     * Binds the page views, fills the three option lists and attaches the page listeners. It must
     * run before loadOrders, showEditOrderDialog or the product suggestion failure handlers, all
     * of which use views or lists set here. getContext is used for the preferences and the
     * adapters, so the fragment must be attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_order_page, container, false);
        // These lookups run on rootView before it is returned, so the page fields are usable as
        // soon as this method ends.
        homeButton = rootView.findViewById(R.id.menu_button_home);
        addOrderIcon = rootView.findViewById(R.id.btn_add_order);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressLayout = rootView.findViewById(R.id.progressbar_layout);
        // Private preferences named "pref"; loadOrders reads "user_id" and setupCompanySuggestions
        // reads "email" from this object.
        preferences = getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        categorySpinner = rootView.findViewById(R.id.order_category);
        noDataText = rootView.findViewById(R.id.txt_no_data);
        orderList = rootView.findViewById(R.id.recycler);

        // These status options fill categorySpinner, and OrderStatusSpinnerListener receives the
        // selections.
        statusOptions.clear();
        // The clear call just above keeps the list at three entries when the view is created again
        // while the fragment instance, and with it these list fields, lives on.
        statusOptions.add("New");
        statusOptions.add("Pending");
        statusOptions.add("Dispatch");

        // ArrayAdapter uses the list it is given, so spinner positions are 0 New, 1 Pending and 2
        // Dispatch.
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, statusOptions);
        categorySpinner.setAdapter(categoryAdapter);

        // A vertical linear layout for the order rows; no adapter is set here.
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Positions 0 to 12 in this list are the indexes showEditOrderDialog selects for a stored
        // transport, so inserting, removing or reordering an entry must be matched there.
        transportOptions.clear();
        transportOptions.add("Anjani");
        transportOptions.add("By hand");
        transportOptions.add("Gujarat travels");
        transportOptions.add("Jaipur golden");
        transportOptions.add("National surface");
        transportOptions.add("Om shakti");
        transportOptions.add("Proffetional");
        transportOptions.add("Red and blue");
        transportOptions.add("Trackon air");
        transportOptions.add("Trackon surface");
        transportOptions.add("V trans");
        transportOptions.add("VRL");
        transportOptions.add("Other (specify in remarks)");

        // Cleared first like the other two lists, so a recreated view does not append a second set
        // of options.
        paymentOptions.clear();
        paymentOptions.add("Regular");
        paymentOptions.add("Advance");
        paymentOptions.add("Scheme");
        paymentOptions.add("Other (check remarks)");

        // Each listener receives the fragment itself and reaches its fields through it.
        homeButton.setOnClickListener(new OrderToolbarNavListener(this));
        addOrderIcon.setOnClickListener(new AddOrderDialogClickListener(this));
        categorySpinner.setOnItemSelectedListener(new OrderStatusSpinnerListener(this));
        return rootView;
    }

    /**
     * Created at construction and refilled by onCreateView. The spinner adapters wrap these list
     * objects directly, so assigning a new list to a field would leave existing adapters showing
     * the old one.
     */
    public ArrayList<String> transportOptions = new ArrayList<>();
    public ArrayList<String> statusOptions = new ArrayList<>();
    public ArrayList<String> paymentOptions = new ArrayList<>();
    /**
     * Company list from the latest status "200" company response. Assigning a new list here later
     * does not change the list an already built adapter was given.
     */
    public ArrayList<Company> companies;
    /**
     * Id of the company picked from the suggestions or copied from the edited order; it turns null
     * on any change to the company text once the watcher is attached, until a suggestion is picked
     * again.
     */
    public String selectedCompanyId;
    /**
     * Shared by all ten product responses, so it holds the list of whichever arrived last; each
     * adapter was built from its own response's list and is not affected when this field is
     * replaced.
     */
    public ArrayList<Product> productSuggestions;
    /**
     * One id per product slot, null meaning no product is chosen. showEditOrderDialog seeds them
     * from the order with "0" turned into null, picking a suggestion sets one, and typing in a
     * slot's name field clears that slot's id.
     */
    public String selectedProduct1Id, selectedProduct2Id, selectedProduct3Id, selectedProduct4Id, selectedProduct5Id, selectedProduct6Id, selectedProduct7Id, selectedProduct8Id, selectedProduct9Id, selectedProduct10Id;
    /**
     * Rows 2 to 10 only; showEditOrderDialog shows or hides each by whether the matching id is
     * null.
     */
    public LinearLayout product2Layout, product3Layout, product4Layout, product5Layout, product6Layout, product7Layout, product8Layout, product9Layout, product10Layout;

    /**
     * Dialog controls, rebound by each showEditOrderDialog call and null before the first one.
     */
    public TextView dialogTitle;
    public Button addOrderButton, updateOrderButton, cancelOrderButton;
    public ImageView addProduct2Icon, addProduct3Icon, addProduct4Icon, addProduct5Icon, addProduct6Icon, addProduct7Icon, addProduct8Icon, addProduct9Icon, addProduct10Icon, removeProduct1Icon, removeProduct2Icon, removeProduct3Icon, removeProduct4Icon, removeProduct5Icon, removeProduct6Icon, removeProduct7Icon, removeProduct8Icon, removeProduct9Icon, removeProduct10Icon;
    public AutoCompleteTextView companyNameField, product1NameField, product2NameField, product3NameField, product4NameField, product5NameField, product6NameField, product7NameField, product8NameField, product9NameField, product10NameField;
    public EditText product1Quantity, product2Quantity, product3Quantity, product4Quantity, product5Quantity, product6Quantity, product7Quantity, product8Quantity, product9Quantity, product10Quantity, moreRemarksField;
    public Spinner transportSpinner, paymentSpinner;
    /**
     * Chosen transport and payment text; no method in this class body assigns them, and they are
     * public for the classes that receive the fragment.
     */
    public String transport, payment;

    /**
     * Asks for the companies matching the trimmed text of companyName for the stored email,
     * sending "No email" when none is stored. The adapter and listeners are attached to
     * companyNameField, not to the argument, when the response comes, so the argument should be
     * that same field. Status "200" installs the suggestions, "201" shows a not-allowed toast, and
     * any other status, an HTTP error or a network failure changes nothing.
     */
    public final void setupCompanySuggestions(AutoCompleteTextView companyName) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<CompanyListResponse> call = apiService.getCompanyList(preferences.getString("email", "No email"), companyName.getText().toString().trim());

        call.enqueue(new Callback<CompanyListResponse>() {
            @Override
            public void onResponse(@NonNull Call<CompanyListResponse> call, @NonNull Response<CompanyListResponse> response) {
                // Only successful HTTP responses are read; requireNonNull throws if one has no
                // body, and a null status would throw at equals.
                if (response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;

                    if (_status.equals("200")){
                        // Replaces the shared company list; the adapter is built from the list of
                        // this response.
                        companies = Objects.requireNonNull(response.body()).companies;
                        final CompanyNameAdapter companyAdapter = new CompanyNameAdapter(getContext(), companies);
                        companyNameField.setAdapter(companyAdapter);

                        // The click reads from this adapter rather than the companies field, so a
                        // later response replacing the field cannot change which company a given
                        // row maps to.
                        companyNameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Company selectedCompany = (Company) companyAdapter.getItem(i);
                                selectedCompanyId = Objects.requireNonNull(selectedCompany).id;
                            }
                        });
                        // Any change to the text clears the id. Picking a suggestion writes its
                        // text first, which clears the id, and then the click listener sets it, so
                        // only a picked or preset name keeps an id. Each handled "200" response
                        // adds another watcher, so repeated calls on one field stack watchers that
                        // all clear the same id.
                        companyNameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                selectedCompanyId = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                    }
                    // "201" is the only other status with a reaction; it means the user may visit
                    // no company, and the field gets no suggestions.
                    if (_status.equals("201")){
                        FieldValidator.showToast(OrderFragment.this, "You are not allowed to visit any company", Toast.LENGTH_SHORT);
                    }
                }
            }

            // A network failure leaves the field without suggestions and shows no message.
            @Override
            public void onFailure(@NonNull Call<CompanyListResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Same flow as the company lookup, for slot 1: the product query carries only the trimmed
     * field text, status "200" installs a ProductNameAdapter with pick and edit handling for
     * selectedProduct1Id, and other statuses and HTTP errors change nothing. Only a network
     * failure shows a message, and its handler needs onCreateView to have bound the page views it
     * touches.
     */
    public final void setupProduct1Suggestions(AutoCompleteTextView product1Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product1Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        // Overwrites the shared productSuggestions; the adapter just below is
                        // built from this response's own list.
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product1NameField.setAdapter(productAdapter);

                        // The picked Product comes from this adapter, so the id matches the row
                        // the user tapped even if productSuggestions has since been replaced by
                        // another slot's response.
                        product1NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                selectedProduct1Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        // Once attached, every text change clears selectedProduct1Id, so typing a
                        // name without picking leaves the slot with no id; a pick sets it again
                        // after its text is written in.
                        product1NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                selectedProduct1Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                // These are the fragment's page views, not the dialog's, so this handler also
                // hides an overlay left visible by loadOrders and enables homeButton.
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 2 version of the slot 1 lookup; its callbacks attach to product2NameField and write
     * selectedProduct2Id, so that field must be bound before a response arrives.
     */
    public final void setupProduct2Suggestions(AutoCompleteTextView product2Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product2Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        // Like slot 1, the shared list is overwritten but the adapter keeps this
                        // response's list.
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product2NameField.setAdapter(productAdapter);

                        product2NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // Only a pick from slot 2's own adapter sets this slot's id.
                                selectedProduct2Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product2NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Typing in slot 2 clears only slot 2's id; other slots keep
                                // theirs.
                                selectedProduct2Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                // Same page-view handling as the slot 1 failure: overlay hidden, home button
                // enabled, connectivity toast.
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 3 version of the slot 1 lookup; its callbacks use product3NameField and
     * selectedProduct3Id, and a network failure touches the same page views.
     */
    public final void setupProduct3Suggestions(AutoCompleteTextView product3Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product3Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product3NameField.setAdapter(productAdapter);

                        product3NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // Sets only slot 3's id, from slot 3's adapter.
                                selectedProduct3Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product3NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Clears slot 3's id on each text change after the watcher is
                                // attached.
                                selectedProduct3Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 4 version of the slot 1 lookup; the query uses the field's text at call time, and the
     * callbacks work on product4NameField and selectedProduct4Id.
     */
    public final void setupProduct4Suggestions(AutoCompleteTextView product4Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product4Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product4NameField.setAdapter(productAdapter);

                        product4NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // A pick fills selectedProduct4Id from the Product at the tapped
                                // row.
                                selectedProduct4Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product4NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // A typed, unpicked name leaves selectedProduct4Id null.
                                selectedProduct4Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 5 version of the slot 1 lookup; its callbacks update product5NameField and
     * selectedProduct5Id only.
     */
    public final void setupProduct5Suggestions(AutoCompleteTextView product5Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product5Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product5NameField.setAdapter(productAdapter);

                        product5NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // A pick fills selectedProduct5Id from this adapter's Product.
                                selectedProduct5Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product5NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit clears selectedProduct5Id until the next pick.
                                selectedProduct5Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 6 version of the slot 1 lookup; its callbacks update product6NameField and
     * selectedProduct6Id only.
     */
    public final void setupProduct6Suggestions(AutoCompleteTextView product6Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product6Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product6NameField.setAdapter(productAdapter);

                        product6NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // A pick fills selectedProduct6Id from this adapter's Product.
                                selectedProduct6Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product6NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit clears selectedProduct6Id until the next pick.
                                selectedProduct6Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 7 version of the slot 1 lookup; its callbacks update product7NameField and
     * selectedProduct7Id only.
     */
    public final void setupProduct7Suggestions(AutoCompleteTextView product7Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product7Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product7NameField.setAdapter(productAdapter);

                        product7NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // A pick fills selectedProduct7Id from this adapter's Product.
                                selectedProduct7Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product7NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit clears selectedProduct7Id until the next pick.
                                selectedProduct7Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 8 version of the slot 1 lookup; its callbacks update product8NameField and
     * selectedProduct8Id only.
     */
    public final void setupProduct8Suggestions(AutoCompleteTextView product8Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product8Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product8NameField.setAdapter(productAdapter);

                        product8NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // A pick fills selectedProduct8Id from this adapter's Product.
                                selectedProduct8Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product8NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit clears selectedProduct8Id until the next pick.
                                selectedProduct8Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 9 version of the slot 1 lookup; its callbacks update product9NameField and
     * selectedProduct9Id only.
     */
    public final void setupProduct9Suggestions(AutoCompleteTextView product9Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product9Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product9NameField.setAdapter(productAdapter);

                        product9NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // A pick fills selectedProduct9Id from this adapter's Product.
                                selectedProduct9Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product9NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit clears selectedProduct9Id until the next pick.
                                selectedProduct9Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Slot 10 version of the slot 1 lookup and the last of the ten started by showEditOrderDialog;
     * its callbacks update product10NameField and selectedProduct10Id only.
     */
    public final void setupProduct10Suggestions(AutoCompleteTextView product10Name){
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ProductListResponse> call = apiService.getProductList(product10Name.getText().toString().trim());

        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(@NonNull Call<ProductListResponse> call, @NonNull Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    String _status = Objects.requireNonNull(response.body()).status;
                    if (_status.equals("200")){
                        productSuggestions = Objects.requireNonNull(response.body()).products;
                        final ProductNameAdapter productAdapter = new ProductNameAdapter(getContext(), productSuggestions);
                        product10NameField.setAdapter(productAdapter);

                        product10NameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Product selectedProduct = (Product) productAdapter.getItem(i);
                                // A pick fills selectedProduct10Id from this adapter's Product.
                                selectedProduct10Id = Objects.requireNonNull(selectedProduct).id;
                            }
                        });

                        product10NameField.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit clears selectedProduct10Id until the next pick.
                                selectedProduct10Id = null;
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ProductListResponse> call, @NonNull Throwable t) {
                // As in every product lookup, a network failure hides the page overlay, enables
                // homeButton and shows the connectivity toast.
                progressLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                homeButton.setEnabled(true);
                FieldValidator.showToast(OrderFragment.this, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }

}
