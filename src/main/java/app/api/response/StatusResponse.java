/*
 * Gson target for replies that carry nothing but a status string.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status")
    public String status;
}
