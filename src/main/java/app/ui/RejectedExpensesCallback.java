/*
 * Retrofit callback for an expense list whose rows carry no actions. On success it stores the list
 * and a new ExpenseAdapter in ExpenseFragment's fields, replacing what the recycler showed. An
 * unsuccessful reply or a failed request only shows a toast. It writes the same fields as
 * PendingExpensesCallback, so whichever reply arrives last decides what fragment.expenses holds.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;
import app.adapter.ExpenseAdapter;
import app.api.response.ExpenseListResponse;
import app.listener.ItemActionListener;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the expense list from the server. Both outcomes hide the progress overlay and re-enable
 * the menu button.
 */
public class RejectedExpensesCallback implements Callback<ExpenseListResponse> {

    /**
     * Target of every write here: the progress views, menu button, recycler, noDataText and both
     * expense fields.
     */
    public final ExpenseFragment fragment;

    public RejectedExpensesCallback(ExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ExpenseListResponse> call, Response<ExpenseListResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);

        if (response.isSuccessful()) {
            // Shown first, then hidden again if the body holds no list.
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // This overwrites fragment.expenses, so any code that reads the field later sees this
            // list. The body is assumed to be present.
            fragment.expenses = response.body().expenses;
            // Only a null list counts as no data. An empty list still gets an adapter and leaves
            // the recycler visible but blank.
            if (fragment.expenses == null) {
                fragment.noDataText.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            } else {
                fragment.noDataText.setVisibility(View.GONE);
                // Every row action is a no-op, so the list built here is display-only.
                fragment.expenseAdapter = new ExpenseAdapter(fragment.getContext(), fragment.expenses, new ItemActionListener() {
                    @Override public void onItemSelected(int position) { }

                    @Override public void onDelete(int position) { }

                    @Override public void onEdit(int position) { }

                    @Override public void onReject(int position) { }

                    @Override public void onRemove(int position) { }

                    @Override public void onApprove(int position) { }

                    @Override public void onView(int position) { }

                    @Override public void onShare(int position) { }

                    @Override public void onResult(String filter, String value) { }
                });
                // This replaces any adapter from an earlier load, including one whose rows had
                // live actions.
                fragment.recyclerView.setAdapter(fragment.expenseAdapter);
            }
        } else {
            // When the reply is not successful, the recycler and the expenses field keep their
            // previous contents.
            FieldValidator.showToast(fragment, "Response Failure", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<ExpenseListResponse> call, Throwable t) {
        // A network failure clears the same UI state as a response does.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // The message is the same as for an unsuccessful reply in PendingExpensesCallback's
        // failure path, whatever the Throwable is.
        FieldValidator.showToast(fragment,"Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
