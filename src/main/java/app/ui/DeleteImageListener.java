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
public class DeleteImageListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ExpenseFragment fragment;

    public DeleteImageListener(ExpenseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the progress views are shown here. Both callbacks hide them and enable menuButton.
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        ApiService service = (ApiService) FieldValidator.a(fragment.menuButton, false, ApiService.class);
        // The index is read at click time, so expenses must still hold that entry.
        service.removeExpenseImage3(fragment.expenses.get(index).a).a(new g.f_2<ExpenseListResponse>() {
            @Override
            public void a(g.d_2<ExpenseListResponse> call, g.g0<ExpenseListResponse> response) {
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.menuButton.setEnabled(true);
                FieldValidator.a(fragment, "Expense image 3 deleted", Toast.LENGTH_SHORT);
                fragment.loadExpenseSummary();
            }

            @Override
            public void a(g.d_2<ExpenseListResponse> call, Throwable t) {
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.progressBar.setVisibility(View.GONE);
                fragment.menuButton.setEnabled(true);
                FieldValidator.a(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
            }
        });
    }
}
