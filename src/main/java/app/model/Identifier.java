/*
 * Gson model that reads only the id key of a JSON object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Identifier {

    @SerializedName("id")
    public String id;
}
