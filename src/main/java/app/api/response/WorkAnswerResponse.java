/*
 * Gson target pairing status with work_answers as WorkAnswerRef entries, while AttendanceResponse
 * maps the same key to WorkAnswer.
 */
package app.api.response;

import app.model.WorkAnswerRef;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WorkAnswerResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("work_answers")
    public ArrayList<WorkAnswerRef> workAnswers;
}
