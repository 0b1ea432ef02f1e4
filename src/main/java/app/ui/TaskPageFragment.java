/*
 * Shows the user's tasks in a list with a New/Completed spinner and a home button. onCreateView
 * inflates the layout, caches the views and preferences in fields, and wires the listeners. The
 * static helpers then work through those fields: loadTasks shows the progress overlay and fetches
 * tasks for the stored user id into TaskListCallback, and confirmCompletion asks before handing a
 * task index to TaskCompleteClickListener. Both helpers need onCreateView to have run first,
 * because they read the cached views.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensanex.swastikautomation_teamapp.R;

import java.util.ArrayList;

import app.adapter.TasksAdapter;
import app.api.ApiService;
import app.model.Task;
import app.util.FieldValidator;

public class TaskPageFragment extends Fragment {

    public View rootView;
    public ImageButton homeButton;
    public ProgressBar progressBar;
    public RelativeLayout progressLayout;
    public SharedPreferences preferences;

    public ArrayList<Task> tasks;
    public TasksAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText;

    public Spinner categorySpinner;
    /**
     * Created with the fragment, so the same list survives when the view is recreated.
     */
    public ArrayList<String> statusLabels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_task_page, container, false);

        homeButton = (ImageButton)rootView.findViewById(R.id.menu_button_home);
        progressBar = (ProgressBar)rootView.findViewById(R.id.progressbar);
        progressLayout = (RelativeLayout)rootView.findViewById(R.id.progressbar_layout);
        // The same private "pref" store that loadTasks reads the user_id from.
        preferences = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        emptyText = (TextView)rootView.findViewById(R.id.txt_no_data);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        categorySpinner = (Spinner)rootView.findViewById(R.id.task_category);

        // Cleared first because onCreateView can run again on the same instance, which would
        // otherwise give the spinner duplicate labels.
        statusLabels.clear();
        // Order sets the spinner positions: "New" is 0 and "Completed" is 1.
        statusLabels.add("New");
        statusLabels.add("Completed");
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, statusLabels);
        categorySpinner.setAdapter(categoryAdapter);

        // The RecyclerView cannot lay out any rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        homeButton.setOnClickListener(new TaskToolbarNavListener(this));

        categorySpinner.setOnItemSelectedListener(new TaskTypeSelectionListener(this));

        return rootView;
    }

    /**
     * Static and given the fragment explicitly, so listeners holding the fragment can trigger a
     * reload. The call is enqueued and returns at once, and TaskListCallback receives the response
     * with the same fragment.
     */
    public static void loadTasks(final TaskPageFragment fragment) {
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);

        ApiService apiService = FieldValidator.createService(fragment.homeButton, false, ApiService.class);
        // If no user_id has been saved, the literal "No user_id" is sent as the id.
        apiService.getNewTasks(fragment.preferences.getString("user_id", "No user_id"))
                .enqueue(new TaskListCallback(fragment));
    }

    /**
     * The dialog is not cancelable, so it closes only through Yes or No. index is passed unchanged
     * to the Yes listener.
     */
    public static void confirmCompletion(TaskPageFragment fragment, final int index)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setCancelable(false);
        builder.setMessage("Did you complete the task?");
        builder.setPositiveButton("Yes", new TaskCompleteClickListener(fragment, index));
        builder.setNegativeButton("No", new DismissTaskDialogListener(fragment));
        AlertDialog alert = builder.create();
        alert.show();
    }

}
