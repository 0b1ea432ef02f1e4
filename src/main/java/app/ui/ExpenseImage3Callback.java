/*
 * Handles the server's reply to uploading the third expense image for an ExpenseFragment. Every
 * outcome first hides the fragment's progress overlay and re-enables its menu button, then reports
 * by toast. A confirmed update also asks the fragment to reload its expense summary so the new
 * image shows.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.api.response.StatusResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseImage3Callback implements Callback<StatusResponse> {
    public final ExpenseFragment fragment;

    public ExpenseImage3Callback(ExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // A non-2xx HTTP reply only clears the progress UI and shows no message.
        if (response.isSuccessful()) {
            final String status = response.body().status;
            // The body's status string decides the outcome, not the HTTP code: "200" is success,
            // "201" gets the retry message, and any other value shows nothing.
            if (status.equals("200")) {
                FieldValidator.showToast(fragment, "Expense image 3 updated successfully", Toast.LENGTH_SHORT);
                fragment.loadExpenseSummary();
            }
            if (status.equals("201")) {
                FieldValidator.showToast(fragment, "Something went wrong, please try again later", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable throwable) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        FieldValidator.showToast(fragment, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
