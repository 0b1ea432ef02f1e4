/*
 * Gson model that reads only the work_answer key of an object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WorkAnswerRef {

    @SerializedName("work_answer")
    public String workAnswer;
}
