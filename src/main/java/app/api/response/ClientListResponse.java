package app.api.response;

import app.model.Order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClientListResponse {

    @SerializedName("data")
    public ArrayList<Order> data;
}
