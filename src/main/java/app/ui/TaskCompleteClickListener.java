/*
 * Marks one task complete when a confirmation dialog's button is pressed, then reloads the task
 * list. The click shows the fragment's progress overlay and sends a status update for the task at
 * the stored position. The asynchronous callback hides the overlay, re-enables the home button and
 * reports the result with a toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;
import app.api.ApiService;
import app.api.response.TaskListResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskCompleteClickListener implements DialogInterface.OnClickListener {

    public final TaskPageFragment fragment;
    /**
     * Index into fragment.tasks, resolved to a task id only when the button is pressed. That list
     * must not have been replaced in between.
     */
    public final int position;

    public TaskCompleteClickListener(TaskPageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.progressLayout.setVisibility(View.VISIBLE); fragment.progressBar.setVisibility(View.VISIBLE);
        ApiService service = FieldValidator.createService(fragment.homeButton, false, ApiService.class);

        service.updateTaskStatus(fragment.tasks.get(position).id).enqueue(new Callback<TaskListResponse>() {
            // Runs for any HTTP status. Only a "200" answer is reported as moved; the reload shows
            // whether the task actually moved.
            @Override
            public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
                fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
                fragment.homeButton.setEnabled(true);
                if (response.isSuccessful() && "200".equals(response.body().status)) Toast.makeText(fragment.getContext(),"Task moved to completed tasks", Toast.LENGTH_SHORT).show();
                else Toast.makeText(fragment.getContext(),"Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
                // The reload runs for any HTTP answer. On a network failure below there is no
                // reload, so the list stays as shown.
                TaskPageFragment.loadTasks(fragment);
            }

            @Override
            public void onFailure(Call<TaskListResponse> call, Throwable t) {
                fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
                fragment.homeButton.setEnabled(true);
                Toast.makeText(fragment.getContext(),"Please check your internet connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
