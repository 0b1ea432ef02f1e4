/*
 * Shows a list of WorkAnswer attendance records in a RecyclerView, one row per record with its
 * date, time and answer text. onCreateViewHolder inflates the row layout and looks up its views
 * once. onBindViewHolder fills those views for a position and puts an AttendanceRowClickListener
 * on the map icon. That listener reads this adapter's items and listener fields to report the
 * row's coordinates. The items list is held by reference, so the caller must notify the adapter
 * after changing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zensanex.swastikautomation_teamapp.R;

import java.util.ArrayList;

import app.listener.ItemActionListener;
import app.model.WorkAnswer;

public class AttendanceAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<WorkAnswer> items;
    /**
     * Receives the latitude and longitude when a row's map icon is tapped;
     * AttendanceRowClickListener calls it, not this class.
     */
    public ItemActionListener listener;

    public AttendanceAdapter(Context context, ArrayList<WorkAnswer> items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so an empty list shows no rows.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.recycler_my_attendance, parent, false);
        // No click listener is passed here; the map icon's listener is set on each bind instead,
        // because it has to carry the bound position.
        return new AttendanceViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parentHolder, int position) {
        AttendanceViewHolder holder = (AttendanceViewHolder) parentHolder;

        holder.dateText.setText(items.get(position).date);
        holder.timeText.setText(items.get(position).time);
        holder.nameText.setText(items.get(position).workAnswer);

        // A new listener is made on each bind so it holds the current position; for example, a
        // recycled holder rebound from position 3 to position 7 now reports item 7's coordinates.
        holder.mapIcon.setOnClickListener(new AttendanceRowClickListener(this, position));

    }

    public class AttendanceViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText, timeText, nameText;
        public ImageView mapIcon;

        public AttendanceViewHolder(View view, AttendanceRowClickListener clickListener) {
            super(view);
            // Looks up the four row views once per holder so that later binds reuse them.
            dateText = (TextView) view.findViewById(R.id.attendance_date);
            timeText = (TextView) view.findViewById(R.id.attendance_time);
            nameText = (TextView) view.findViewById(R.id.txt_attendance_name);
            mapIcon = (ImageView) view.findViewById(R.id.img_map_location);
        }
    }
}
