/*
 * Gson target for an expense list reply; ApprovedExpensesCallback reads expenses and shows its
 * no-data text when it is null.
 */
package app.api.response;

import app.model.Expense;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseListResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("expenses")
    public ArrayList<Expense> expenses;
}
