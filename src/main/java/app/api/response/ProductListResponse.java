/*
 * Gson target for a product list reply; status and products each stay null when their key is
 * absent.
 */
package app.api.response;

import app.model.Product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductListResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("products")
    public ArrayList<Product> products;
}
