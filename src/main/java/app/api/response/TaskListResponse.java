/*
 * Gson target for a task list reply: a status string and the tasks array as Task entries.
 */
package app.api.response;

import app.model.Task;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TaskListResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("tasks")
    public ArrayList<Task> tasks;
}
