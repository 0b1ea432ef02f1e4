/*
 * Switches the task screen between two task lists when the spinner selection changes. Index 0
 * reloads through TaskPageFragment.loadTasks, and index 1 requests completed tasks, which
 * CompletedTasksCallback handles. Other indexes do nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import app.api.ApiService;
import app.util.FieldValidator;

public class TaskTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    public final TaskPageFragment fragment;

    public TaskTypeSelectionListener(TaskPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) TaskPageFragment.loadTasks(fragment);

        if (position == 1) {
            fragment.progressLayout.setVisibility(View.VISIBLE); fragment.progressBar.setVisibility(View.VISIBLE);
            ApiService service = FieldValidator.createService(fragment.homeButton, false, ApiService.class);
            // The user id comes from saved preferences; if none is stored, the literal fallback
            // string is sent as the id.
            service.getCompletedTasks(fragment.preferences.getString("user_id","No user_id")).enqueue(new CompletedTasksCallback(fragment));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
