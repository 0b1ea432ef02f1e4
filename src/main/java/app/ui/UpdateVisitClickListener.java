/*
 * Checks the edit-visit dialog's fields in order and, once every required one is filled, closes
 * the dialog and sends the visit update to the API. It reads the inputs, the chosen category and
 * the visit list straight from the VisitFragment, and locks that fragment's menu and summary cards
 * behind the progress overlay while the call runs. The answer goes to a VisitUpdateCallback built
 * on the same fragment. position indexes form.visits, so that list must still hold the edited
 * visit when the button is clicked.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;
import app.api.response.StatusResponse;
import app.util.FieldValidator;
import retrofit2.Call;

public class UpdateVisitClickListener implements View.OnClickListener {
    public final VisitFragment form;
    public final Dialog dialog;
    /**
     * Index into form.visits of the visit being edited; it is read only after every check passes.
     */
    public final int position;

    public UpdateVisitClickListener(VisitFragment form, Dialog dialog, int position) {
        this.form=form;
        this.dialog=dialog;
        this.position=position;
    }

    @Override
    public void onClick(View view) {

                // Checks run top to bottom and stop at the first empty field, so only one error
                // shows and focus moves to it. The company name is trimmed here just as
                // FieldValidator.isEmpty trims, so a field of spaces counts as empty.
                if(form.companyNameInput.getText().toString().trim().isEmpty()){
                    form.companyNameInput.setError("please company name");
                    form.companyNameInput.requestFocus();
                }else if (FieldValidator.isEmpty(form.companyPersonInput)) {
                    form.companyPersonInput.setError("please enter contact person");
                    form.companyPersonInput.requestFocus();
                }else if (FieldValidator.isEmpty(form.designationInput)) {
                    form.designationInput.setError("please enter designation of contact person");
                    form.designationInput.requestFocus();
                }else if(FieldValidator.isEmpty(form.contactInput)){
                    form.contactInput.setError("please enter contact details");
                    form.contactInput.requestFocus();
                } else {
                    // Dismissed before the request is sent, so the dialog is already closed
                    // whatever the call returns; the progress overlay takes its place.
                    dialog.dismiss();

                    String visitId=form.visits.get(position).id;
                    String company=form.companyNameInput.getText().toString().trim();
                    String contactPerson=FieldValidator.getText(form.companyPersonInput);
                    String designation=FieldValidator.getText(form.designationInput);
                    String contact=FieldValidator.getText(form.contactInput);
                    // The category comes from fragment state, not from a field, so it is sent
                    // without a check; detail is sent even when it is empty.
                    String type=form.visitCategory;
                    String detail=FieldValidator.getText(form.detailInput);

                    form.progressLayout.setVisibility(View.VISIBLE);
                    form.progressBar.setVisibility(View.VISIBLE);
                    // Disabled so no other screen action can start while the update is in flight.
                    form.menuButton.setEnabled(false);
                    form.totalOrderCard.setEnabled(false);
                    form.pendingTasksCard.setEnabled(false);
                    form.receivableAmountCard.setEnabled(false);

                    // A new service proxy is built from the shared client on every valid click.
                    ApiService apiService =ApiClient.getClient().create(ApiService.class);
                    Call<StatusResponse> call=apiService.updatePartyVisit(visitId, company, contactPerson, designation, contact, type, detail);
                    call.enqueue(new VisitUpdateCallback(form));
                }

    }
}
