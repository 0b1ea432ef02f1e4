/*
 * Gson target for the highlights reply: a status plus four counts, all kept as strings, so any
 * arithmetic on them needs parsing first.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class HighlightsResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("total_visits")
    public String totalVisits;

    @SerializedName("total_orders")
    public String totalOrders;

    @SerializedName("pending_tasks")
    public String pendingTasks;

    @SerializedName("receivable_amount")
    public String receivableAmount;
}
