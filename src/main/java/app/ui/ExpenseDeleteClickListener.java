/*
 * Deletes one expense when a confirmation dialog's button is pressed, then refreshes the expense
 * summary. The click shows the fragment's progress overlay and sends a delete request for the
 * expense at the stored position. The asynchronous callback then hides the overlay, re-enables the
 * menu button and reports the outcome in a toast.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;
import app.api.ApiService;
import app.api.response.ExpenseListResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseDeleteClickListener implements DialogInterface.OnClickListener {

    public final ExpenseFragment fragment;
    /**
     * Index into fragment.expenses. The expense id is read only at click time, so the list must
     * still hold the same entry then.
     */
    public final int position;

    public ExpenseDeleteClickListener(ExpenseFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        ApiService service = FieldValidator.createService(fragment.menuButton, false, ApiService.class);
        service.deleteExpense(fragment.expenses.get(position).id).enqueue(new Callback<ExpenseListResponse>() {
            // Reached for any HTTP status. Only a "200" answer is reported as deleted; the
            // summary reload then shows the server's actual state.
            @Override
            public void onResponse(Call<ExpenseListResponse> call, Response<ExpenseListResponse> response) {
                fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
                fragment.menuButton.setEnabled(true);
                if (response.isSuccessful() && "200".equals(response.body().status)) FieldValidator.showToast(fragment,"Expense deleted", Toast.LENGTH_SHORT);
                else FieldValidator.showToast(fragment,"Something went wrong, please try again later", Toast.LENGTH_SHORT);
                // The summary is reloaded after any HTTP answer, including errors, so the screen
                // reflects the server either way.
                fragment.loadExpenseSummary();
            }

            @Override
            public void onFailure(Call<ExpenseListResponse> call, Throwable t) {
                fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
                // A network failure skips the summary reload, leaving the current list as it was.
                fragment.menuButton.setEnabled(true); FieldValidator.showToast(fragment,"Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
}
