/*
 * Gson model of one recorded work answer with its user, location and timestamp, all kept as
 * Strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WorkAnswer {

    @SerializedName("id")
    public String id;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("user_name")
    public String userName;

    /**
     * Read from the key work_answer, while addWorkAnswer sends the value as work_category.
     */
    @SerializedName("work_answer")
    public String workAnswer;

    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;
}
