/*
 * Gson model of one expense record; every field, including amount, date and time, arrives as a
 * String, so callers parse numbers themselves.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Expense {

    @SerializedName("id")
    public String id;

    @SerializedName("expense_name")
    public String expenseName;

    @SerializedName("amount")
    public String amount;

    @SerializedName("description")
    public String description;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("reject_reason")
    public String rejectReason;

    /**
     * Three image slots that line up with the numbered removeExpenseImage and uploadExpenseImage
     * calls in ApiService.
     */
    @SerializedName("expense_image1")
    public String expenseImage1;

    @SerializedName("expense_image2")
    public String expenseImage2;

    @SerializedName("expense_image3")
    public String expenseImage3;

    @SerializedName("exp_status")
    public String expStatus;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;
}
