package app.api.response;

import app.model.PartyVisit;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyListResponse2 {

    @SerializedName("visits")
    public ArrayList<PartyVisit> visits;
}
