/*
 * Backs a suggestion list of Company entries that narrows by case-insensitive substring match on
 * the company name. The constructor hands the list to ArrayAdapter and keeps a separate copy in
 * items. performFiltering always searches that copy, and publishResults replaces the adapter's
 * displayed contents with the matches. Because of the copy, a narrow result from one query does
 * not limit the next query.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensanex.swastikautomation_teamapp.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Company;

public class CompanyNameAdapter extends ArrayAdapter<Company> {

    /**
     * Full, unfiltered copy of the companies; the displayed list held by ArrayAdapter shrinks and
     * grows with each filter pass.
     */
    public List<Company> items;
    public Filter filter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Makes a chosen suggestion show its company name in the input rather than the
            // object's toString.
            return ((Company) resultValue).companyName;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<Company> list = new ArrayList<>();
            // A null, empty or whitespace-only constraint gives no matches at all, so clearing the
            // text empties the displayed list instead of showing every company.
            if (constraint != null && constraint.length() != 0 && !constraint.toString().trim().equals("")) {
                // Both sides are lowercased, so typing "NOR" matches "North Supplies"; the pattern
                // is trimmed but the company name is not.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (Company item : items) {
                    if (item.companyName.toLowerCase().contains(filterPattern)) {
                        list.add(item);
                    }
                }
            } else {
                list.clear();
            }
            filterResults.values = list;
            filterResults.count = list.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Clears and refills ArrayAdapter's own list, not items, so the full copy stays whole
            // for later queries.
            clear();
            addAll((List<Company>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public CompanyNameAdapter(@NonNull Context context, @NonNull List<Company> items) {
        super(context, 0, items);
        this.items = new ArrayList<>(items);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when there is no recycled view to reuse.
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.row_company_name, parent, false);
        }


        TextView name = convertView.findViewById(R.id.spinner_company_name);

        Company item = getItem(position);

        // A null entry leaves the recycled row's previous text in place.
        if (item != null) {
            name.setText(item.companyName);
        }

        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        // Returns the same filter instance each time, so every query runs against items.
        return filter;
    }
}
