/*
 * Gson target for the login reply: a status string plus the users array as Identifier entries.
 */
package app.api.response;

import app.model.Identifier;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("users")
    public ArrayList<Identifier> users;
}
