/*
 * Shows a list of orders in a RecyclerView, one row per order, with the company, up to ten product
 * slots, the status, the approver, transport, payment, remarks, date and time. onCreateViewHolder
 * inflates a row and OrderViewHolder looks up its child views once. onBindViewHolder then copies
 * the fields of orders at the given position into those views, hiding each product slot whose id
 * is "0" and choosing the status text from the status code. A click on the edit icon goes to an
 * OrderEditListener built from this adapter and the row position. The row position also serves as
 * the stable id and the view type.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensanex.swastikautomation_teamapp.R;

import java.util.ArrayList;

import app.listener.ItemActionListener;
import app.model.Order;
import app.util.FieldValidator;

/**
 * Extends the raw RecyclerView.Adapter with no holder type argument, so the overridden methods
 * take and return RecyclerView.ViewHolder and onBindViewHolder has to cast back to
 * OrderViewHolder.
 */
public class OrdersAdapter extends RecyclerView.Adapter
{
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    public Context context;
    /**
     * Backing data read by onBindViewHolder and getItemCount. The constructor stores the caller's
     * list reference, so later changes the caller makes to that list show up here, but
     * RecyclerView only redraws after one of the adapter's notify methods is called.
     */
    public ArrayList<Order> orders;
    /**
     * Stored as a public field. OrderEditListener gets the adapter itself rather than this
     * listener.
     */
    public ItemActionListener clickListener;

    /**
     * Constructor
     * @param context Context.
     * @param orders ArrayList of Order data type.
     * @param itemActionListener ItemActionListener.
     */
    public OrdersAdapter(Context context, ArrayList<Order> orders,
                         ItemActionListener itemActionListener){
        this.context=context;
        this.orders=orders;
        this.clickListener=itemActionListener;
        // Turns on stable ids, which come from getItemId. RecyclerView only allows this before the
        // adapter has observers, so the call has to stay in the constructor, before the adapter is
        // attached to a RecyclerView.
        setHasStableIds(true);

    }

    /**
     * Inflates the item layout.
     * @param parent ViewGroup.
     * @param viewType int.
     * @return RecyclerView.ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

     // Inflates with the parent so the parent's layout params apply, but passes false for
     // attachToRoot because RecyclerView attaches the row itself. Every view type uses the same
     // layout, so viewType is ignored here.
     View view=  LayoutInflater.from(context).inflate(R.layout.recycler_my_orders,parent,false);
        // Passes null for the listener. The edit click handler is set in onBindViewHolder instead,
        // because it needs the bound position.
        OrderViewHolder orderViewHolder= new OrderViewHolder(view, null);

        return orderViewHolder;
    }

    /**
     * Populates item layout views with data from orders ArrayList
     * for each row.
     * @param holder RecyclerView.ViewHolder.
     * @param position int.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast always succeeds, because onCreateViewHolder is the only place holders are made
        // and it returns an OrderViewHolder every time.
        OrderViewHolder orderViewHolder = (OrderViewHolder)holder;
        // position must be below orders.size(). If the list shrinks without a notify call,
        // orders.get throws IndexOutOfBoundsException.
        orderViewHolder.companyName.setText(orders.get(position).companyName);

        // An id of exactly "0" marks an empty slot. Its label, separator, name and quantity all
        // become GONE, so they take no space. For example, with product1Id "5" and product2Id "0",
        // slot 1 is shown with its name and quantity and slot 2 disappears completely. A null id
        // throws NullPointerException, because equals is called on the id itself.
        if(orders.get(position).product1Id.equals("0"))
        {
            orderViewHolder.product1Label.setVisibility(View.GONE);
            orderViewHolder.product1Separator.setVisibility(View.GONE);
            orderViewHolder.product1Name.setVisibility(View.GONE);
            orderViewHolder.product1Quantity.setVisibility(View.GONE);
        }
        else
        {
            // Both branches set visibility explicitly. A holder keeps whatever state its last bind
            // gave it, so without this a slot hidden earlier would stay hidden.
            orderViewHolder.product1Label.setVisibility(View.VISIBLE);
            orderViewHolder.product1Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product1Name.setVisibility(View.VISIBLE);
            orderViewHolder.product1Quantity.setVisibility(View.VISIBLE);
            // The name is shown as it is. The quantity goes through FieldValidator with the
            // decoration text passed separately.
            orderViewHolder.product1Name.setText(orders.get(position).product1Name);

            // Passes "(" (through FieldValidator.toText) as the text before the quantity, ") " as
            // the text after it, and the quantity view as the target. What ends up on screen
            // depends on FieldValidator.setDecoratedText.
            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product1Quantity,
                            ") ",
                            orderViewHolder.product1Quantity);

        }

        // Slot 2 follows the same rule as slot 1, using its own four views and the matching
        // product2 fields. Slots 3 to 10 below do the same. A change to this rule has to be made
        // in all ten blocks.
        if(orders.get(position).product2Id.equals("0"))
        {
            orderViewHolder.product2Label.setVisibility(View.GONE);
            orderViewHolder.product2Separator.setVisibility(View.GONE);
            orderViewHolder.product2Name.setVisibility(View.GONE);
            orderViewHolder.product2Quantity.setVisibility(View.GONE);

        }
        else
        {
            orderViewHolder.product2Label.setVisibility(View.VISIBLE);
            orderViewHolder.product2Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product2Name.setVisibility(View.VISIBLE);
            orderViewHolder.product2Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product2Name.setText(orders.get(position).product2Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product2Quantity,
                            ") ",
                            orderViewHolder.product2Quantity);

        }

        if(orders.get(position).product3Id.equals("0"))
        {
            orderViewHolder.product3Label.setVisibility(View.GONE);
            orderViewHolder.product3Separator.setVisibility(View.GONE);
            orderViewHolder.product3Name.setVisibility(View.GONE);
            orderViewHolder.product3Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product3Label.setVisibility(View.VISIBLE);
            orderViewHolder.product3Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product3Name.setVisibility(View.VISIBLE);
            orderViewHolder.product3Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product3Name.setText(orders.get(position).product3Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product3Quantity,
                            ") ",
                            orderViewHolder.product3Quantity);

        }

        if(orders.get(position).product4Id.equals("0"))
        {
            orderViewHolder.product4Label.setVisibility(View.GONE);
            orderViewHolder.product4Separator.setVisibility(View.GONE);
            orderViewHolder.product4Name.setVisibility(View.GONE);
            orderViewHolder.product4Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product4Label.setVisibility(View.VISIBLE);
            orderViewHolder.product4Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product4Name.setVisibility(View.VISIBLE);
            orderViewHolder.product4Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product4Name.setText(orders.get(position).product4Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product4Quantity,
                            ") ",
                            orderViewHolder.product4Quantity);

        }

        if(orders.get(position).product5Id.equals("0"))
        {
            orderViewHolder.product5Label.setVisibility(View.GONE);
            orderViewHolder.product5Separator.setVisibility(View.GONE);
            orderViewHolder.product5Name.setVisibility(View.GONE);
            orderViewHolder.product5Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product5Label.setVisibility(View.VISIBLE);
            orderViewHolder.product5Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product5Name.setVisibility(View.VISIBLE);
            orderViewHolder.product5Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product5Name.setText(orders.get(position).product5Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product5Quantity,
                            ") ",
                            orderViewHolder.product5Quantity);

        }

        if(orders.get(position).product6Id.equals("0"))
        {
            orderViewHolder.product6Label.setVisibility(View.GONE);
            orderViewHolder.product6Separator.setVisibility(View.GONE);
            orderViewHolder.product6Name.setVisibility(View.GONE);
            orderViewHolder.product6Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product6Label.setVisibility(View.VISIBLE);
            orderViewHolder.product6Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product6Name.setVisibility(View.VISIBLE);
            orderViewHolder.product6Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product6Name.setText(orders.get(position).product6Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product6Quantity,
                            ") ",
                            orderViewHolder.product6Quantity);

        }

        if(orders.get(position).product7Id.equals("0"))
        {
            orderViewHolder.product7Label.setVisibility(View.GONE);
            orderViewHolder.product7Separator.setVisibility(View.GONE);
            orderViewHolder.product7Name.setVisibility(View.GONE);
            orderViewHolder.product7Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product7Label.setVisibility(View.VISIBLE);
            orderViewHolder.product7Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product7Name.setVisibility(View.VISIBLE);
            orderViewHolder.product7Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product7Name.setText(orders.get(position).product7Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product7Quantity,
                            ") ",
                            orderViewHolder.product7Quantity);

        }

        if(orders.get(position).product8Id.equals("0"))
        {
            orderViewHolder.product8Label.setVisibility(View.GONE);
            orderViewHolder.product8Separator.setVisibility(View.GONE);
            orderViewHolder.product8Name.setVisibility(View.GONE);
            orderViewHolder.product8Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product8Label.setVisibility(View.VISIBLE);
            orderViewHolder.product8Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product8Name.setVisibility(View.VISIBLE);
            orderViewHolder.product8Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product8Name.setText(orders.get(position).product8Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product8Quantity,
                            ") ",
                            orderViewHolder.product8Quantity);

        }

        if(orders.get(position).product9Id.equals("0"))
        {
            orderViewHolder.product9Label.setVisibility(View.GONE);
            orderViewHolder.product9Separator.setVisibility(View.GONE);
            orderViewHolder.product9Name.setVisibility(View.GONE);
            orderViewHolder.product9Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product9Label.setVisibility(View.VISIBLE);
            orderViewHolder.product9Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product9Name.setVisibility(View.VISIBLE);
            orderViewHolder.product9Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product9Name.setText(orders.get(position).product9Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product9Quantity,
                            ") ",
                            orderViewHolder.product9Quantity);

        }

        // Ten is the highest slot. The holder has views for product1 to product10 only, so an
        // order with more products cannot show them without new layout views, holder fields and a
        // new block here.
        if(orders.get(position).product10Id.equals("0"))
        {
            orderViewHolder.product10Label.setVisibility(View.GONE);
            orderViewHolder.product10Separator.setVisibility(View.GONE);
            orderViewHolder.product10Name.setVisibility(View.GONE);
            orderViewHolder.product10Quantity.setVisibility(View.GONE);
        }
        else
        {
            orderViewHolder.product10Label.setVisibility(View.VISIBLE);
            orderViewHolder.product10Separator.setVisibility(View.VISIBLE);
            orderViewHolder.product10Name.setVisibility(View.VISIBLE);
            orderViewHolder.product10Quantity.setVisibility(View.VISIBLE);
            orderViewHolder.product10Name.setText(orders.get(position).product10Name);

            FieldValidator.setDecoratedText
                    (FieldValidator.toText("("),
                            orders.get(position).product10Quantity,
                            ") ",
                            orderViewHolder.product10Quantity);

        }

        // Status codes are compared as strings: "0" is a new order, "1" pending and "2" dispatch.
        // Only "0" leaves the edit icon visible. For "0" the approver shows "Not Applicable"
        // because nobody has approved it yet. Any other code matches no branch, so the status
        // text, approver and edit icon keep whatever an earlier bind or the layout set.
        if(orders.get(position).orderStatus.equals("0"))
        {
            orderViewHolder.orderStatus.setText("New order");
            orderViewHolder.approvedByName.setText("Not Applicable");
            // New orders can still be edited.
            orderViewHolder.editImage.setVisibility(View.VISIBLE);

        }
        else if(orders.get(position).orderStatus.equals("1"))
        {
            orderViewHolder.orderStatus.setText("Pending order");
            // Pending and dispatched orders show the stored approver name and hide the edit icon.
            orderViewHolder.approvedByName.setText(orders.get(position).approvedByName);
            orderViewHolder.editImage.setVisibility(View.GONE);

        }
        else if(orders.get(position).orderStatus.equals("2"))
        {
            orderViewHolder.orderStatus.setText("Dispatch order");
            orderViewHolder.approvedByName.setText(orders.get(position).approvedByName);
            orderViewHolder.editImage.setVisibility(View.GONE);

        }

        // These five fields are copied on every bind, whatever the status or product slots, so a
        // recycled holder never keeps text from an earlier row here.
        orderViewHolder.transportName.setText(orders.get(position).transport);
        orderViewHolder.paymentName.setText(orders.get(position).payment);
        orderViewHolder.remarks.setText(orders.get(position).remarks);
        orderViewHolder.orderDate.setText(orders.get(position).date);
        orderViewHolder.orderTime.setText(orders.get(position).time);

        // A new listener is made on each bind and holds the position as an int. The index is fixed
        // at bind time and is not updated if items move until the row is bound again. It is set
        // even when the icon is GONE, but a GONE view gets no clicks.
        orderViewHolder.editImage.setOnClickListener(new OrderEditListener(this,position));


    }

    /**
     * Returns the data size of this adapter.
     * @return int.
     */
    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment RecyclerView asks. A null list throws
        // NullPointerException here.
        return orders.size();
    }

    /**
     * ViewHolder class.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Each of the ten numbered slots has four views: a label, a separator, a name and a
         * quantity. All four are toggled together in onBindViewHolder. The separators are typed as
         * TextView, so their layout views must be TextViews.
         */
        public TextView companyName,product1Name,
                product2Name,product3Name,product4Name,product5Name,product6Name,
                product7Name,product8Name,product9Name,product10Name,
                product1Quantity,product2Quantity,product3Quantity,product4Quantity,product5Quantity,
                product6Quantity,product7Quantity,product8Quantity,product9Quantity,product10Quantity,
                orderStatus,approvedByName,orderDate,orderTime, transportName, paymentName,
                product1Label, product2Label, product3Label, product4Label, product5Label,product6Label,
                product7Label, product8Label, product9Label, product10Label, remarks,
                product1Separator, product2Separator, product3Separator, product4Separator, product5Separator,
                product6Separator, product7Separator, product8Separator, product9Separator, product10Separator;

        /**
         * Shown only for status "0". Its click handler is set per bind.
         */
        public ImageView editImage;

        /**
         * Finds every child view once, when the holder is created, so binding never searches the
         * view tree. Each cast needs the layout view with that id to be a TextView or ImageView,
         * or a ClassCastException is thrown. An id missing from recycler_my_orders gives null,
         * which then fails when the field is used.
         */
        public OrderViewHolder(final View itemView, final OrderEditListener onTaskClickListener) {
            super(itemView);

            // Ids with the txt_ prefix hold the per-order values: product names, quantities,
            // transport, payment, status, approver, remarks, date and time.
            companyName = (TextView)itemView.findViewById(R.id.txt_company_name);
            product1Name = (TextView)itemView.findViewById(R.id.txt_product1_name);
            product1Quantity = (TextView)itemView.findViewById(R.id.txt_product1_quantity);
            product2Name = (TextView)itemView.findViewById(R.id.txt_product2_name);
            product2Quantity = (TextView)itemView.findViewById(R.id.txt_product2_quantity);
            product3Name = (TextView)itemView.findViewById(R.id.txt_product3_name);
            product3Quantity = (TextView)itemView.findViewById(R.id.txt_product3_quantity);
            product4Name = (TextView)itemView.findViewById(R.id.txt_product4_name);
            product4Quantity = (TextView)itemView.findViewById(R.id.txt_product4_quantity);
            product5Name = (TextView)itemView.findViewById(R.id.txt_product5_name);
            product5Quantity = (TextView)itemView.findViewById(R.id.txt_product5_quantity);
            product6Name = (TextView)itemView.findViewById(R.id.txt_product6_name);
            product6Quantity = (TextView)itemView.findViewById(R.id.txt_product6_quantity);
            product7Name = (TextView)itemView.findViewById(R.id.txt_product7_name);
            product7Quantity = (TextView)itemView.findViewById(R.id.txt_product7_quantity);
            product8Name = (TextView)itemView.findViewById(R.id.txt_product8_name);
            product8Quantity = (TextView)itemView.findViewById(R.id.txt_product8_quantity);
            product9Name = (TextView)itemView.findViewById(R.id.txt_product9_name);
            product9Quantity = (TextView)itemView.findViewById(R.id.txt_product9_quantity);
            product10Name = (TextView)itemView.findViewById(R.id.txt_product10_name);
            product10Quantity = (TextView)itemView.findViewById(R.id.txt_product10_quantity);
            transportName = (TextView)itemView.findViewById(R.id.txt_transport_name);
            paymentName = (TextView)itemView.findViewById(R.id.txt_payment_name);
            orderStatus = (TextView)itemView.findViewById(R.id.txt_order_status);
            approvedByName = (TextView)itemView.findViewById(R.id.txt_approved_by);
            remarks = (TextView)itemView.findViewById(R.id.txt_remarks);
            editImage = (ImageView)itemView.findViewById(R.id.img_order_edit);
            orderDate = (TextView)itemView.findViewById(R.id.txt_order_date);
            orderTime = (TextView)itemView.findViewById(R.id.txt_order_time);
            // The label ids (productN_name) are close to the value ids (txt_productN_name).
            // Swapping them would put the value into the label view.
            product1Label = (TextView)itemView.findViewById(R.id.product1_name);
            product2Label = (TextView)itemView.findViewById(R.id.product2_name);
            product3Label = (TextView)itemView.findViewById(R.id.product3_name);
            product4Label = (TextView)itemView.findViewById(R.id.product4_name);
            product5Label = (TextView)itemView.findViewById(R.id.product5_name);
            product6Label = (TextView)itemView.findViewById(R.id.product6_name);
            product7Label = (TextView)itemView.findViewById(R.id.product7_name);
            product8Label = (TextView)itemView.findViewById(R.id.product8_name);
            product9Label = (TextView)itemView.findViewById(R.id.product9_name);
            product10Label = (TextView)itemView.findViewById(R.id.product10_name);
            // The separator ids follow the same productN_name_separator pattern and are hidden and
            // shown along with their slot's label.
            product1Separator = (TextView)itemView.findViewById(R.id.product1_name_separator);
            product2Separator = (TextView)itemView.findViewById(R.id.product2_name_separator);
            product3Separator = (TextView)itemView.findViewById(R.id.product3_name_separator);
            product4Separator = (TextView)itemView.findViewById(R.id.product4_name_separator);
            product5Separator = (TextView)itemView.findViewById(R.id.product5_name_separator);
            product6Separator = (TextView)itemView.findViewById(R.id.product6_name_separator);
            product7Separator = (TextView)itemView.findViewById(R.id.product7_name_separator);
            product8Separator = (TextView)itemView.findViewById(R.id.product8_name_separator);
            product9Separator = (TextView)itemView.findViewById(R.id.product9_name_separator);
            product10Separator = (TextView)itemView.findViewById(R.id.product10_name_separator);



        }

    }

    /**
     * Returns the stable id of the item, which is its position.
     * @param position int.
     * @return long.
     */
    @Override
    public long getItemId(int position) {
        // The stable id is the row position, so an order that moves to another index gets a new
        // id. The rule setHasStableIds relies on, one id per item, therefore holds only while the
        // order of the list stays the same.
        return position;
    }

    /**
     * Returns the position as the view type, so every row has its own view type.
     * @param position int.
     * @return int.
     */
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for a row at
        // the same position, and onCreateViewHolder runs once for each new position that appears.
        // The viewType argument it receives is not read, so every row still gets the same layout.
        return position;
    }


}
