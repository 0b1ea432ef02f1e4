/*
 * Binds party visit records to rows inflated from recycler_my_visits, showing company, contact
 * person, designation, phone, status, detail, date and time. An admin response and the responder's
 * name are shown only when the record carries a responder first name. The edit and map icons get
 * VisitEditListener and VisitMapListener objects that keep this adapter and the row position and
 * call its ItemActionListener. Item ids and view types are both the row position.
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

import app.listener.ItemActionListener;
import app.model.PartyVisit;

import java.util.ArrayList;

public class VisitAdapter extends RecyclerView.Adapter<VisitAdapter.VisitViewHolder> {
    public ArrayList<PartyVisit> visits;
    public Context context;
    /**
     * Read by the click listeners through their adapter reference, not by this class.
     */
    public ItemActionListener listener;

    public class VisitViewHolder extends RecyclerView.ViewHolder {
        public TextView companyNameText, companyPersonText, designationText, personNumberText, visitStatusText;
        public TextView visitDetailText, visitDateText, visitTimeText, adminResponseText;
        public TextView responseAdminNameText, responseAdminNameLabel;
        public ImageView editButton, mapButton;

        public VisitViewHolder(View itemView, VisitEditListener listener) {
            super(itemView);
            companyNameText = (TextView) itemView.findViewById(R.id.txt_company_name);
            companyPersonText = (TextView) itemView.findViewById(R.id.txt_company_person);
            designationText = (TextView) itemView.findViewById(R.id.txt_person_designation);
            personNumberText = (TextView) itemView.findViewById(R.id.txt_person_number);
            visitStatusText = (TextView) itemView.findViewById(R.id.txt_visit_status);
            visitDetailText = (TextView) itemView.findViewById(R.id.txt_visit_detail);
            editButton = (ImageView) itemView.findViewById(R.id.img_edit_visit);
            mapButton = (ImageView) itemView.findViewById(R.id.img_map_location);
            visitDateText = (TextView) itemView.findViewById(R.id.txt_visit_date);
            visitTimeText = (TextView) itemView.findViewById(R.id.txt_visit_time);
            adminResponseText = (TextView) itemView.findViewById(R.id.txt_admin_response);
            responseAdminNameLabel = (TextView) itemView.findViewById(R.id.response_admin_name);
            responseAdminNameText = (TextView) itemView.findViewById(R.id.txt_response_admin_name);
        }
    }

    public VisitAdapter(Context context, ArrayList<PartyVisit> visits, ItemActionListener listener) {
        this.context = context;
        this.visits = visits;
        this.listener = listener;
        // Declares that getItemId returns stable ids, which here are row positions.
        setHasStableIds(true);
    }

    @Override
    public VisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_my_visits, parent, false);
        // The holder's listener parameter receives null here. Click listeners are set per bind
        // instead.
        return new VisitViewHolder(view, null);
    }

    @Override
    public void onBindViewHolder(VisitViewHolder holder, int position) {
        holder.companyNameText.setText(visits.get(position).companyName);
        holder.companyPersonText.setText(visits.get(position).visitedPerson);
        holder.designationText.setText(visits.get(position).designation);
        holder.personNumberText.setText(visits.get(position).phone);
        // Status is shown as stored, with no mapping to other text.
        holder.visitStatusText.setText(visits.get(position).status);
        holder.visitDetailText.setText(visits.get(position).detail);
        holder.visitDateText.setText(visits.get(position).date);
        holder.visitTimeText.setText(visits.get(position).time);

        // The admin block appears only when responseFirstName is non-null. response and
        // responseLastName are shown as they are. A null last name is concatenated as "null".
        if (visits.get(position).responseFirstName != null) {
            holder.adminResponseText.setVisibility(View.VISIBLE);
            holder.responseAdminNameLabel.setVisibility(View.VISIBLE);
            holder.responseAdminNameText.setVisibility(View.VISIBLE);
            holder.adminResponseText.setText(visits.get(position).response);
            holder.responseAdminNameText.setText(visits.get(position).responseFirstName + " " + visits.get(position).responseLastName);
        }

        // Complements the branch above, so a rebound row drops an admin block left from earlier
        // data for that view.
        if (visits.get(position).responseFirstName == null) {
            holder.adminResponseText.setVisibility(View.GONE);
            holder.responseAdminNameLabel.setVisibility(View.GONE);
            holder.responseAdminNameText.setVisibility(View.GONE);
        }

        // New listeners are built on every bind and capture the position as of that bind.
        holder.editButton.setOnClickListener(new VisitEditListener(this, position));
        holder.mapButton.setOnClickListener(new VisitMapListener(this, position));
    }

    @Override
    public long getItemId(int position) {
        // A row's id equals its index, so it stays the same only while rows keep their order.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position and
        // is never shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the live list held by reference.
        return visits.size();
    }
}
