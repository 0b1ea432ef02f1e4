/*
 * Retrofit callback for an expense list request made from ExpenseFragment. Either outcome ends the
 * loading state by hiding both progress views and enabling the menu button. A successful reply
 * stores its list in fragment.expenses and builds an ExpenseAdapter over that same list. Each row
 * control then calls a static ExpenseFragment helper with the fragment and the tapped position, so
 * a position always indexes the list stored here. PendingExpensesCallback and
 * RejectedExpensesCallback write the same fragment fields, so the reply handled last decides what
 * the screen shows.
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
 * Loads the expense list from the reply into ExpenseFragment's recycler view and wires each row
 * action to a static ExpenseFragment helper.
 */
public class PendingExpensesCallback implements Callback<ExpenseListResponse> {
    /**
     * Fragment whose progress views, menu button, recycler, expenses list and adapter this
     * callback writes.
     */
    private final ExpenseFragment fragment;

    public PendingExpensesCallback(ExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ExpenseListResponse> call, Response<ExpenseListResponse> response) {
        // Both paths first hide the progress views and re-enable the menu button.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        if (response.isSuccessful()) {
            // The list is shown first and hidden again only when expenses is null. An empty
            // non-null list still gets an adapter, so noDataText stays hidden when there are zero
            // items.
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // A successful reply is assumed to carry a body. Only the list inside it is checked
            // for null.
            fragment.expenses = response.body().expenses;
            if (fragment.expenses == null) {
                fragment.noDataText.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            } else {
                fragment.noDataText.setVisibility(View.GONE);
                // The adapter is kept in fragment.expenseAdapter. Each action passes the row position
                // to its helper. onResult and onApprove do nothing.
                fragment.expenseAdapter = new ExpenseAdapter(fragment.getActivity(), fragment.expenses, new ItemActionListener() {
                    // Each adapter action forwards the fragment and the tapped position to its own
                    // helper, so changing a mapping here changes what that row control does.
                    @Override
                    public void onItemSelected(int position) {
                        ExpenseFragment.confirmDeleteImage1(fragment, position);
                    }

                    @Override
                    public void onResult(String latitude, String longitude) {
                    }

                    @Override
                    public void onEdit(int position) {
                        // onEdit, onDelete and onShare go to the chooseImageType helpers, one, two
                        // and three. onItemSelected, onView and onReject go to
                        // confirmDeleteImage1, 2 and 3.
                        ExpenseFragment.chooseImageTypeOne(fragment, position);
                    }

                    @Override
                    public void onDelete(int position) {
                        ExpenseFragment.chooseImageTypeTwo(fragment, position);
                    }

                    @Override
                    public void onView(int position) {
                        ExpenseFragment.confirmDeleteImage2(fragment, position);
                    }

                    @Override
                    public void onApprove(int position) {
                    }

                    @Override
                    public void onReject(int position) {
                        ExpenseFragment.confirmDeleteImage3(fragment, position);
                    }

                    @Override
                    public void onShare(int position) {
                        ExpenseFragment.chooseImageTypeThree(fragment, position);
                    }

                    @Override
                    public void onRemove(int position) {
                        // onRemove is the only action routed to confirmDeleteExpense.
                        ExpenseFragment.confirmDeleteExpense(fragment, position);
                    }
                });
                // Setting the new adapter replaces whatever the recycler showed from an earlier
                // load.
                fragment.recyclerView.setAdapter(fragment.expenseAdapter);
            }
        } else {
            // "Response Failure" is shown only when response.isSuccessful() is false.
            FieldValidator.showToast(fragment, "Response Failure", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<ExpenseListResponse> call, Throwable t) {
        // No list or adapter is touched on failure, so the recycler keeps any rows from an earlier
        // load.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // Retrofit sends every Throwable here, including errors while converting the reply, and
        // all of them get this same message.
        FieldValidator.showToast(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
