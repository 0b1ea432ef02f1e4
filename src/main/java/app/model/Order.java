/*
 * Gson model of one order: a company, up to ten product slots each split into id, name and
 * quantity fields, transport and payment choices, remarks, status and approval details. Gson binds
 * fields by their SerializedName key, not by position, so the scattered declaration order has no
 * effect on parsing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Order {

    /**
     * Slot 8's quantity sits here while its id and name are at the end of the class; keep all
     * three keys in step when editing a slot.
     */
    @SerializedName("product8_quantity")
    public String product8Quantity;

    @SerializedName("product9_id")
    public String product9Id;

    @SerializedName("product9_name")
    public String product9Name;

    @SerializedName("product9_quantity")
    public String product9Quantity;

    @SerializedName("product10_id")
    public String product10Id;

    @SerializedName("product10_name")
    public String product10Name;

    @SerializedName("product10_quantity")
    public String product10Quantity;

    /**
     * Transport, payment and remarks correspond to the selected_transport, selected_payment and
     * remarks form fields that addOrder and updateOrder send.
     */
    @SerializedName("transport")
    public String transport;

    @SerializedName("payment")
    public String payment;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("order_status")
    public String orderStatus;

    @SerializedName("approved_id")
    public String approvedId;

    @SerializedName("approved_by_name")
    public String approvedByName;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;

    @SerializedName("id")
    public String id;

    @SerializedName("company_id")
    public String companyId;

    @SerializedName("company_name")
    public String companyName;

    /**
     * Incoming keys use the suffix _quantity, while the addOrder and updateOrder forms send _qty,
     * so an order copied back into a request must be mapped key by key.
     */
    @SerializedName("product1_id")
    public String product1Id;

    @SerializedName("product1_name")
    public String product1Name;

    @SerializedName("product1_quantity")
    public String product1Quantity;

    @SerializedName("product2_id")
    public String product2Id;

    @SerializedName("product2_name")
    public String product2Name;

    @SerializedName("product2_quantity")
    public String product2Quantity;

    @SerializedName("product3_id")
    public String product3Id;

    @SerializedName("product3_name")
    public String product3Name;

    @SerializedName("product3_quantity")
    public String product3Quantity;

    @SerializedName("product4_id")
    public String product4Id;

    @SerializedName("product4_name")
    public String product4Name;

    @SerializedName("product4_quantity")
    public String product4Quantity;

    @SerializedName("product5_id")
    public String product5Id;

    @SerializedName("product5_name")
    public String product5Name;

    @SerializedName("product5_quantity")
    public String product5Quantity;

    @SerializedName("product6_id")
    public String product6Id;

    @SerializedName("product6_name")
    public String product6Name;

    @SerializedName("product6_quantity")
    public String product6Quantity;

    @SerializedName("product7_id")
    public String product7Id;

    @SerializedName("product7_name")
    public String product7Name;

    @SerializedName("product7_quantity")
    public String product7Quantity;

    @SerializedName("product8_id")
    public String product8Id;

    @SerializedName("product8_name")
    public String product8Name;
}
