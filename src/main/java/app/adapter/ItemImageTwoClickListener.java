/*
 * Opens the second image of one expense in FullScreenImageView. It passes the full address as the
 * "imgUri" extra, built from the adapter's imageBaseUrl and the expense's expenseImage2.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.zensanex.swastikautomation_teamapp.Activities.FullScreenImageView;

public class ItemImageTwoClickListener implements View.OnClickListener {

    public final ExpenseAdapter adapter;
    public final int position;

    public ItemImageTwoClickListener(ExpenseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FullScreenImageView.class);
        // The stored path is appended to imageBaseUrl as it is, so it must be relative to that
        // base.
        intent.putExtra("imgUri", adapter.imageBaseUrl + adapter.expenses.get(position).expenseImage2);
        adapter.context.startActivity(intent);
    }
}
