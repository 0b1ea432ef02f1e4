/*
 * Gson target for a profile reply, mapping the users array to TeamMember entries.
 */
package app.api.response;

import app.model.TeamMember;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileResponse {

    @SerializedName("users")
    public ArrayList<TeamMember> users;
}
