package app.adapter;

import android.view.View;

/**
 * Click handler for a task row's complete button. It reports the row position that was bound.
 */
public class TaskClickListener implements View.OnClickListener
{

    public final TasksAdapter adapter;
    public final int position;

    /**
     * Constructor
     * @param adapter TaskAdapter.
     * @param position int.
     */
    public TaskClickListener(TasksAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Defines the onClick callback of ImageButton.
     * @param v View.
     */
    @Override
    public void onClick(View v) {
        // The adapter's clickListener must not be null when the button is tapped.
        adapter.clickListener.onApprove(position);
    }
}
