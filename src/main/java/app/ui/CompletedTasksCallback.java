/*
 * Completes a task-list request for TaskPageFragment. Both callbacks first undo the loading state
 * by hiding progress and re-enabling homeButton. onResponse then either installs a new
 * TasksAdapter over the returned list or shows a toast for a non-2xx code. onFailure shows a
 * connectivity toast. The list is also kept in screen.tasks, so other fragment code sees the same
 * list the adapter displays.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.adapter.TasksAdapter;
import app.api.response.TaskListResponse;
import app.listener.ItemActionListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a TaskListResponse into TaskPageFragment's recycler.
 */
public class CompletedTasksCallback implements Callback<TaskListResponse> {
    /**
     * The fragment whose views and fields each callback updates.
     */
    public final TaskPageFragment screen;

    public CompletedTasksCallback(TaskPageFragment taskPageFragment) {
        this.screen = taskPageFragment;
    }

    @Override
    public void onResponse(@NonNull Call<TaskListResponse> call, @NonNull Response<TaskListResponse> response) {
        // Progress is hidden and the home button unlocked on every outcome, so the screen never
        // stays locked after a reply.
        screen.progressLayout.setVisibility(View.GONE);
        screen.progressBar.setVisibility(View.GONE);
        screen.homeButton.setEnabled(true);

        if (response.isSuccessful()) {
            screen.recyclerView.setVisibility(View.VISIBLE);

            // The assignment comes before the null check, so a null list also replaces the
            // fragment's earlier tasks even though the old adapter stays attached.
            screen.tasks = response.body().tasks;

            // Only a null list shows the empty text. An empty non-null list still gets an adapter
            // and shows no rows, with the empty text hidden.
            if (screen.tasks == null) {
                screen.emptyText.setVisibility(View.VISIBLE);
                screen.recyclerView.setVisibility(View.GONE);
                return;
            }

            screen.emptyText.setVisibility(View.GONE);
            // Every ItemActionListener hook is empty, so rows show tasks but taps on view, edit,
            // approve, share or any other action do nothing.
            screen.adapter = new TasksAdapter(screen.getActivity(), screen.tasks, new ItemActionListener() {

                @Override
                public void onView(int index) {
                }
                @Override
                public void onEdit(int index) {
                }
                @Override
                public void onDelete(int index) {
                }
                @Override
                public void onApprove(int index) {
                }
                @Override
                public void onReject(int index) {
                }
                @Override
                public void onRemove(int position) {
                }
                @Override
                public void onShare(int position) {
                }
                @Override
                public void onItemSelected(int position) {
                }
                @Override
                public void onResult(String productId, String quantity) {
                }
            });
            screen.recyclerView.setAdapter(screen.adapter);
        }
        else {
            // A non-2xx response keeps the previous adapter and rows.
            Toast.makeText(screen.getActivity(), "Response Failure", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network or conversion failure: the same unlock as onResponse, while the recycler and empty
     * text keep whatever visibility they had.
     */
    @Override
    public void onFailure(@NonNull Call<TaskListResponse> call, @NonNull Throwable t) {
        screen.progressLayout.setVisibility(View.GONE);
        screen.progressBar.setVisibility(View.GONE);
        screen.homeButton.setEnabled(true);

        Toast.makeText(screen.getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
