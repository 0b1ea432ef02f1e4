/*
 * Gson target for the order list reply, with the orders under data and no status field.
 */
package app.api.response;

import app.model.Order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderListResponse {

    @SerializedName("data")
    public ArrayList<Order> data;
}
