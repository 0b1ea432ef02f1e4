/*
 * Gson model of one party visit; several keys differ from the Java names (v_designation, v_phone,
 * visited_person) and from the form fields addPartyVisit sends, such as company_person and
 * person_contact.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PartyVisit {

    @SerializedName("id")
    public String id;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("visited_person")
    public String visitedPerson;

    @SerializedName("v_designation")
    public String designation;

    @SerializedName("v_phone")
    public String phone;

    @SerializedName("status")
    public String status;

    @SerializedName("detail")
    public String detail;

    /**
     * Coordinates stay Strings, as they are sent in addPartyVisit; callers must parse them before
     * any numeric use.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("response")
    public String response;

    @SerializedName("response_first_name")
    public String responseFirstName;

    @SerializedName("response_last_name")
    public String responseLastName;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;
}
