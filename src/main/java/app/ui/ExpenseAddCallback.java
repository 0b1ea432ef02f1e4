package app.ui;

import android.view.View;

import app.api.response.StatusResponse;
import common.util.FieldValidator;
import g.d_2;
import g.f_2;
import g.g0;

/**
 * Handles the reply to an add-expense request from ExpenseFragment. Both paths first hide the
 * progress views and re-enable the menu button, so the screen is usable again whatever the
 * outcome.
 */
public class ExpenseAddCallback implements f_2<StatusResponse> {
    private final ExpenseFragment fragment;

    public ExpenseAddCallback(ExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<StatusResponse> call, g0<StatusResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        if (response.a()) {
            String status = response.b.statusCode;
            // Status "200" shows success and reloads the summary. "201" shows a retry message. Any
            // other code shows nothing.
            if (status.equals("200")) {
                FieldValidator.showMessage(fragment, "Expense added successfully", 0);
                fragment.loadExpenseSummary();
            }
            if (status.equals("201")) {
                FieldValidator.showMessage(fragment, "Something went wrong, please try again later", 0);
            }
        }
    }

    @Override
    public void a(d_2<StatusResponse> call, Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        FieldValidator.showMessage(fragment, "Please check your internet connection", 0);
    }
}
