/*
 * Gson model of a team member's profile details; the JSON key email_address differs from the plain
 * email field that the ApiService calls send.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TeamMember {

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("designation")
    public String designation;

    @SerializedName("email_address")
    public String emailAddress;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("profile_picture")
    public String profilePicture;
}
