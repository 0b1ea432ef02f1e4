/*
 * Fills the task screen from a task-list response. On an HTTP success it stores the returned tasks
 * on the fragment. It then shows either the empty message or a new TasksAdapter bound to the
 * recycler view, with the adapter's approve action wired to the completion confirmation; every
 * other item action does nothing. In both callbacks it first hides the progress overlay and
 * re-enables the home button.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;
import app.adapter.TasksAdapter;
import app.api.response.TaskListResponse;
import app.listener.ItemActionListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskListCallback implements Callback<TaskListResponse> {

    public final TaskPageFragment fragment;

    public TaskListCallback(TaskPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<TaskListResponse> call, Response<TaskListResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
        fragment.homeButton.setEnabled(true);
        if (response.isSuccessful()) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.tasks = response.body().tasks;
            // A null list shows the empty message. An empty but non-null list hides that message
            // and shows a recycler view with no rows.
            if (fragment.tasks == null) {
                fragment.emptyText.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            } else {
                fragment.emptyText.setVisibility(View.GONE);
                // A fresh adapter is built on each load, so positions passed to its listener index
                // the tasks just stored on the fragment.
                fragment.adapter = new TasksAdapter(fragment.getContext(), fragment.tasks, new ItemActionListener() {
                    @Override public void onResult(String m, String r) { }

                    @Override public void onItemSelected(int position) { }

                    @Override public void onEdit(int position) { }

                    @Override public void onDelete(int position) { }

                    @Override public void onApprove(int position) { TaskPageFragment.confirmCompletion(fragment, position); }

                    @Override public void onReject(int position) { }

                    @Override public void onView(int position) { }

                    @Override public void onShare(int position) { }

                    @Override public void onRemove(int position) { }
                });
                fragment.recyclerView.setAdapter(fragment.adapter);
            }
        } else {
            // On an HTTP error the previous tasks, adapter and view visibility are left unchanged.
            Toast.makeText(fragment.getContext(),"Response Failure", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<TaskListResponse> call, Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
        fragment.homeButton.setEnabled(true); Toast.makeText(fragment.getContext(),"Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
