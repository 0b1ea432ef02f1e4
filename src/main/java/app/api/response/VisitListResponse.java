/*
 * Gson target for a visit list reply, mapping visits to PartyVisit entries, with no status field.
 */
package app.api.response;

import app.model.PartyVisit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitListResponse {

    @SerializedName("visits")
    public ArrayList<PartyVisit> visits;
}
