/*
 * Retrofit callback that fills ExpenseFragment's list from an expense list reply. Both outcomes
 * first hide the progress views and re-enable the menu button. A successful reply then stores the
 * list on the fragment and builds an ExpenseAdapter for it, while a non-2xx reply or a transport
 * failure only shows a message through FieldValidator.showToast and leaves the list views as they
 * were.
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

public class ApprovedExpensesCallback implements Callback<ExpenseListResponse> {
    public final ExpenseFragment fragment;

    public ApprovedExpensesCallback(ExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ExpenseListResponse> call, Response<ExpenseListResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // isSuccessful is true only for HTTP 2xx; any other code skips the list entirely and shows
        // the failure message.
        if (response.isSuccessful()) {
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Stored on the fragment before the null check, so a null list also replaces any list
            // kept from an earlier load.
            fragment.expenses = response.body().expenses;
            // Null means the expenses key was absent or null; an empty but non-null list still
            // gets an adapter with no rows and no message.
            if (fragment.expenses == null) {
                fragment.noDataText.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            } else {
                fragment.noDataText.setVisibility(View.GONE);
                // Every row action below is a no-op, so any ItemActionListener call made for these
                // rows does nothing on this screen.
                fragment.expenseAdapter = new ExpenseAdapter(
                        fragment.getActivity(), fragment.expenses, new ItemActionListener() {
                    @Override
                    public void onItemSelected(int position) {
                    }

                    @Override
                    public void onView(int position) {
                    }

                    @Override
                    public void onEdit(int position) {
                    }

                    @Override
                    public void onApprove(int position) {
                    }

                    @Override
                    public void onReject(int position) {
                    }

                    @Override
                    public void onRemove(int position) {
                    }

                    @Override
                    public void onDelete(int position) {
                    }

                    @Override
                    public void onResult(String value, String field) {
                    }

                    @Override
                    public void onShare(int position) {
                    }
                });
                // The adapter is also kept in expenseAdapter, next to the expenses list it wraps;
                // each successful load replaces both.
                fragment.recyclerView.setAdapter(fragment.expenseAdapter);
            }
        } else {
            FieldValidator.showToast(fragment, "Response Failure", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<ExpenseListResponse> call, Throwable throwable) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        FieldValidator.showToast(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
