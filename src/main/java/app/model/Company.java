/*
 * Gson model of a company, read from the id and company_name keys.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Company {

    @SerializedName("id")
    public String id;

    @SerializedName("company_name")
    public String companyName;
}
