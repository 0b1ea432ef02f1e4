package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.zensanex.swastikautomation_teamapp.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Product;

/**
 * Supplies product suggestions and matches them case-insensitively against the typed text.
 */
public class ProductNameAdapter extends ArrayAdapter<Product> {

    public List<Product> allItems; // full list

    /**
     * Constructor
     * @param context Context.
     * @param items List of Product data type.
     */
    public ProductNameAdapter(Context context, List<Product> items) {
        // The resource id is 0 because getView below inflates its own layout and never uses
        // ArrayAdapter's default row.
        super(context, 0, items);
        // ArrayAdapter keeps the given list as its own backing list, and publishResults clears and
        // refills it. Copying here keeps a full list to filter against, even after that list has
        // been emptied.
        allItems = new ArrayList<>(items); // save original list
    }

    /**
     * Renders the layout for the spinner item.
     * @param position int
     * @param convertView A recycled row view, or null. When it is not null, its contents are
     *                    updated instead of inflating a new row layout.
     * @param parent The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        // A recycled row is reused, and only its text is replaced.
        if(convertView == null){
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.row_product_name,parent,false);
        }

        TextView textViewProductName = (TextView)
                convertView.findViewById(R.id.spinner_product_name);

        Product product = getItem(position);
        if(product!=null){
            textViewProductName.setText(product.productName);
        }

        return convertView;
    }

    /**
     * @return filter.
     */
    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Filter implementation
     */
    public Filter filter = new Filter() {
        /**
         * Specifies how a result is shown in the list: the product name is taken
         * from the Product object.
         * @param resultValue Object.
         * @return CharSequence.
         */
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Picking a suggestion puts productName into the text field instead of
            // Product.toString(). productName must not be null.
            return ((Product)resultValue).productName;
        }

        /**
         * This method is called in a separate thread by default.
         * Here we implement the actual filtering. We create an empty list which we will populate
         * with objects that correspond to the filter.
         * @param constraint CharSequence.
         * @return Filter.FilterResults.
         */
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // This runs on a worker thread and reads only allItems, never the adapter's live list.
            // Null, empty or all-space input gives an empty result, so nothing is suggested until
            // a non-space character is typed.
            FilterResults filterResults = new FilterResults();
            List<Product> suggestions = new ArrayList<>();

            if(!(constraint == null || constraint.length() == 0 || constraint.toString().trim().equals(""))) {
                // The input is lowercased and trimmed before matching. For example, "  CAB "
                // becomes "cab", which matches "Cable" anywhere in the name.
                String ft = constraint.toString().toLowerCase().trim();

                //filter code
                for (Product item : allItems) {
                    // toLowerCase() uses the default locale. Every productName must be non-null.
                    if (item.productName.toLowerCase().contains(ft)) {
                        suggestions.add(item);
                    }
                }

            }else{
                suggestions.clear();
            }
            filterResults.values = suggestions;
            filterResults.count = suggestions.size();
            return filterResults;
        }

        /**
         * We use the filtered list and update list view with new results.
         * @param constraint CharSequence.
         * @param results Filter.FilterResults.
         */
        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // This runs on the main thread. clear and addAll act on the list given to the
            // constructor, so that caller-owned list ends up holding only the current matches.
            // results.values is never null, because performFiltering always sets a list.
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
}
