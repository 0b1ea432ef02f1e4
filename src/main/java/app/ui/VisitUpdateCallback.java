/*
 * Receives the result of a visit-update request for a VisitFragment. On both success and failure
 * it hides the progress views and re-enables the menu and dashboard cards, then reports the
 * outcome with a toast. The server's status string, not the HTTP code alone, picks the message,
 * and a "200" status also reloads the visit list.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.api.response.StatusResponse;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitUpdateCallback implements Callback<StatusResponse> {
    public final VisitFragment form;

    public VisitUpdateCallback(VisitFragment form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        // This runs before the response is checked, so the screen is unlocked even when no message
        // matches.
        form.progressLayout.setVisibility(View.GONE);
        form.progressBar.setVisibility(View.GONE);
        form.menuButton.setEnabled(true);
        form.totalOrderCard.setEnabled(true);
        form.pendingTasksCard.setEnabled(true);
        form.receivableAmountCard.setEnabled(true);

        // Unsuccessful HTTP replies only unlock the UI, and status strings other than the three
        // below show nothing.
        if(response.isSuccessful()){
            String status=response.body().status;

            if(status.equals("200")){
                FieldValidator.showToast(form, "Visit updated successfully", Toast.LENGTH_SHORT);
                // The list is reloaded only after the server confirms the update, so the screen
                // shows the stored visit.
                VisitFragment.loadVisitsByEmail(form);
            }

            if(status.equals("201")){
                FieldValidator.showToast(form, "Something went wrong, please try again later", Toast.LENGTH_SHORT);
            }

            if(status.equals("404")){
                FieldValidator.showToast(form, "Select company name from list only", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        form.progressLayout.setVisibility(View.GONE);
        form.progressBar.setVisibility(View.GONE);
        form.menuButton.setEnabled(true);
        form.totalOrderCard.setEnabled(true);
        form.pendingTasksCard.setEnabled(true);
        form.receivableAmountCard.setEnabled(true);

        // Any transport failure is reported as a connection problem, whatever the Throwable
        // actually is.
        FieldValidator.showToast(form, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
