package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensanex.swastikautomation_teamapp.R;

import java.util.ArrayList;

import app.listener.ItemActionListener;
import app.model.Task;

/**
 * Binds each Task to a row. Status decides the label and whether the complete button is shown.
 */
public class TasksAdapter extends RecyclerView.Adapter
{
    public Context context;
    public ArrayList<Task> tasks;
    public ItemActionListener clickListener;

    /**
     * Constructor
     * @param context Context.
     * @param tasks ArrayList of Task data type.
     * @param itemActionListener ItemActionListener.
     */
    public TasksAdapter(Context context, ArrayList<Task> tasks,
                        ItemActionListener itemActionListener){

        this.context=context;
        this.tasks=tasks;
        this.clickListener=itemActionListener;
        // RecyclerView throws if stable ids are switched on after an observer is registered, so
        // this stays in the constructor.
        setHasStableIds(true);
    }

    /**
     * Inflates the view for a task.
     * @param parent ViewGroup.
     * @param viewType int.
     * @return RecyclerView.ViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.recycler_my_tasks,parent,false);
        TaskViewHolder taskViewHolder = new TaskViewHolder(view, null);

        return taskViewHolder;
    }

    /**
     * Populates view with data for a task.
     * @param holder RecyclerView.ViewHolder.
     * @param position int.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    // This cast holds because onCreateViewHolder only ever returns a TaskViewHolder.
    TaskViewHolder taskViewHolder =(TaskViewHolder) holder;
        taskViewHolder.taskName.setText(tasks.get(position).name);
        taskViewHolder.description.setText(tasks.get(position).description);

        // String concatenation turns a null name part into the text "null". For example, first
        // name "A" and a null last name show as "A null".
        taskViewHolder.fromName.setText(tasks.get(position).firstName1+
        " "+tasks.get(position).lastName1);

        // status must not be null. "0" is a new task and shows the complete button, and "1" hides
        // it. Any other value leaves the type text and button as this holder last showed them.
        if(tasks.get(position).status.equals("0"))
        {
            taskViewHolder.taskType.setText("New task");
            taskViewHolder.moveToCompleteButton.setVisibility(View.VISIBLE);

        }
        else if(tasks.get(position).status.equals("1"))
        {
            taskViewHolder.taskType.setText("Completed task");
            taskViewHolder.moveToCompleteButton.setVisibility(View.GONE);

        }
        taskViewHolder.taskDate.setText(tasks.get(position).date);
        taskViewHolder.taskTime.setText(tasks.get(position).time);

        // A new listener is created per bind and carries the bound position. It replaces the one
        // from an earlier bind.
        taskViewHolder.moveToCompleteButton.setOnClickListener(new TaskClickListener(this,position));


    }

    /**
     * Returns the data size of this adapter.
     * @return int.
     */
    @Override
    public int getItemCount() {
        return tasks.size();
    }


    /**
     * ViewHolder class.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder
    {
        public TextView taskName,description,fromName, taskType,taskDate,taskTime;
        public ImageButton moveToCompleteButton;

        public TaskViewHolder(final View itemView, final TaskClickListener onTaskClickListener) {
            super(itemView);

            taskName = (TextView)itemView.findViewById(R.id.txt_task_name);
            description = (TextView)itemView.findViewById(R.id.txt_description);
            fromName = (TextView)itemView.findViewById(R.id.txt_from_name);
            taskType = (TextView)itemView.findViewById(R.id.txt_task_type);
            taskDate = (TextView)itemView.findViewById(R.id.txt_task_date);
            taskTime = (TextView)itemView.findViewById(R.id.txt_task_time);
            moveToCompleteButton = (ImageButton)itemView.findViewById(R.id.img_move_to_complete);



        }



    }

    /**
     * Returns the stable id of the item, which is its position.
     * @param i int.
     * @return long.
     */
    @Override
    public long getItemId(int i) {
        // The stable id is the row index.
        return i;
    }

    /**
     * Returns the position as the view type, so every row has its own view type.
     * @param position int.
     * @return int.
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are pooled and reused per position
        // only.
        return position;
    }
}
