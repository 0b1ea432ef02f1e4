/*
 * Gson model of a product with its id and product_name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName("id")
    public String id;

    @SerializedName("product_name")
    public String productName;
}
