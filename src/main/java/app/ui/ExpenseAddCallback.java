/*
 * Handles the reply to an add-expense request on ExpenseFragment. Both outcomes first hide the
 * progress views and re-enable the menu button, so the screen is usable again whatever happens. On
 * a successful HTTP reply, the body's status string picks the message: "200" shows success and
 * reloads the expense summary, and "201" shows a retry message. Any other status, or an
 * unsuccessful reply, shows nothing. A failed call shows a connection message.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.api.response.StatusResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseAddCallback implements Callback<StatusResponse> {
    private final ExpenseFragment fragment;

    public ExpenseAddCallback(ExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        if (response.isSuccessful()) {
            String status = response.body().status;
            if (status.equals("200")) {
                FieldValidator.showToast(fragment, "Expense added successfully", Toast.LENGTH_SHORT);
                fragment.loadExpenseSummary();
            }
            if (status.equals("201")) {
                FieldValidator.showToast(fragment, "Something went wrong, please try again later", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        FieldValidator.showToast(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
