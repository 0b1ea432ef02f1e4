/*
 * Dialog confirm handler that asks the server to remove the first image of one expense in the
 * owning ExpenseFragment. It shows the owner's progress overlay and queues the delete call. Both
 * callback paths hide the overlay and re-enable the menu button.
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

public class ExpenseImage1DeleteListener implements DialogInterface.OnClickListener {
    public final ExpenseFragment owner;
    /**
     * Index into owner.expenses, read when the button is tapped, so the list must still hold that
     * index then.
     */
    public final int position;

    public ExpenseImage1DeleteListener(ExpenseFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.progressLayout.setVisibility(View.VISIBLE);
        owner.progressBar.setVisibility(View.VISIBLE);
        (FieldValidator.createService(owner.menuButton, false, ApiService.class))
                .removeExpenseImage1(owner.expenses.get(position).id)
                .enqueue(new Callback<ExpenseListResponse>() {
                    @Override
                    public void onResponse(Call<ExpenseListResponse> call, Response<ExpenseListResponse> response) {
                        owner.progressLayout.setVisibility(View.GONE);
                        owner.progressBar.setVisibility(View.GONE);
                        owner.menuButton.setEnabled(true);
                        // Both an HTTP 2xx and a body status of "200" are needed; a 2xx with any
                        // other status shows the error toast.
                        if (response.isSuccessful() && "200".equals(response.body().status)) {
                            FieldValidator.showToast(owner, "Expense image 1 deleted", Toast.LENGTH_SHORT);
                        } else {
                            FieldValidator.showToast(owner, "Something went wrong, please try again later", Toast.LENGTH_SHORT);
                        }
                        // The summary reloads after both success and server error, but not after a
                        // network failure.
                        owner.loadExpenseSummary();
                    }

                    @Override
                    public void onFailure(Call<ExpenseListResponse> call, Throwable t) {
                        owner.progressLayout.setVisibility(View.GONE);
                        owner.progressBar.setVisibility(View.GONE);
                        owner.menuButton.setEnabled(true);
                        FieldValidator.showToast(owner, "Please check your internet connection", Toast.LENGTH_SHORT);
                    }
                });
    }
}
