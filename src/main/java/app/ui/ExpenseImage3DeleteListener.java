/*
 * Confirms deletion of one expense's third image from a dialog. onClick shows progress, gets a
 * service from FieldValidator.createService with menuButton, and sends removeExpenseImage3 with
 * the id of the chosen expense. The inline callback reports the outcome through
 * FieldValidator.showToast.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.api.ApiService;
import app.api.response.ExpenseListResponse;
import app.util.FieldValidator;

/**
 * Dialog button handler. It asks the server to remove image 3 of the expense at index, then
 * reloads the summary.
 */
public class ExpenseImage3DeleteListener implements DialogInterface.OnClickListener {
    /**
     * Position in fragment.expenses, fixed when the dialog was built.
     */
    public final int index;
    public final ExpenseFragment fragment;

    public ExpenseImage3DeleteListener(ExpenseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the progress views are shown here. Both callbacks hide them and enable menuButton.
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        ApiService service = FieldValidator.createService(fragment.menuButton, false, ApiService.class);
        // The index is read at click time, so expenses must still hold that entry.
        service.removeExpenseImage3(fragment.expenses.get(index).id).enqueue(new retrofit2.Callback<ExpenseListResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ExpenseListResponse> call, retrofit2.Response<ExpenseListResponse> response) {
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.menuButton.setEnabled(true);
                // A deletion counts only when the reply is 2xx and the body status equals the
                // literal "200". Calling equals on the literal means a null status counts as
                // failure without throwing.
                if (response.isSuccessful() && "200".equals(response.body().status)) {
                    FieldValidator.showToast(fragment, "Expense image 3 deleted", Toast.LENGTH_SHORT);
                } else {
                    FieldValidator.showToast(fragment, "Something went wrong, please try again later", Toast.LENGTH_SHORT);
                }
                // Runs after both success and error replies, so the summary shows the server's
                // state either way.
                fragment.loadExpenseSummary();
            }

            // A network failure skips the reload, so the summary stays as it was.
            @Override
            public void onFailure(retrofit2.Call<ExpenseListResponse> call, Throwable t) {
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.menuButton.setEnabled(true);
                FieldValidator.showToast(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
}
