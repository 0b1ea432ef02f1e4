/*
 * Gson target for a reply whose work_answers array becomes WorkAnswer items; a missing key leaves
 * workAnswers null.
 */
package app.api.response;

import app.model.WorkAnswer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AttendanceResponse {

    @SerializedName("work_answers")
    public ArrayList<WorkAnswer> workAnswers;
}
