/*
 * Gson target for a company list reply; status and companies each stay null when the reply lacks
 * that key.
 */
package app.api.response;

import app.model.Company;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyListResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("companies")
    public ArrayList<Company> companies;
}
