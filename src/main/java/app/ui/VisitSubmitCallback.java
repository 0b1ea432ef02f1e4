/*
 * Handles the server's reply to submitting a visit on the visit screen. Both callbacks hide the
 * progress overlay and re-enable the menu button and the three summary cards. In a successful
 * response the status code in the body chooses the toast, and only "200" also reloads the user's
 * visits.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;
import app.api.response.StatusResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitSubmitCallback implements Callback<StatusResponse> {

    public final VisitFragment fragment;

    public VisitSubmitCallback(VisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true); fragment.totalOrderCard.setEnabled(true);
        fragment.pendingTasksCard.setEnabled(true); fragment.receivableAmountCard.setEnabled(true);

        // An HTTP error, or a body status other than 200, 201 or 404, ends here with no toast and
        // no reload.
        if (response.isSuccessful()) {
            String apiStatus = response.body().status;

            if (apiStatus.equals("200")) {
                FieldValidator.showToast(fragment,"Visit added successfully", Toast.LENGTH_SHORT);
                VisitFragment.loadVisitsByUserId(fragment);
            }

            if (apiStatus.equals("201")) { FieldValidator.showToast(fragment,"Something went wrong, please try again later", Toast.LENGTH_SHORT); }

            // The checks are separate ifs, but only one can match a given status string.
            if (apiStatus.equals("404")) { FieldValidator.showToast(fragment,"Select company name from list only", Toast.LENGTH_SHORT); }
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE); fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true); fragment.totalOrderCard.setEnabled(true);
        fragment.pendingTasksCard.setEnabled(true); fragment.receivableAmountCard.setEnabled(true);
        // A network failure gets a toast but no reload.
        FieldValidator.showToast(fragment,"Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
