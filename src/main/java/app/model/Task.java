/*
 * Gson model of one task, with its status, date and time kept as Strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Task {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    /**
     * The JSON keys carry a trailing 1 (first_name1, last_name1), and the Java names keep it to
     * match.
     */
    @SerializedName("first_name1")
    public String firstName1;

    @SerializedName("last_name1")
    public String lastName1;

    @SerializedName("status")
    public String status;

    @SerializedName("date")
    public String date;

    @SerializedName("time")
    public String time;
}
