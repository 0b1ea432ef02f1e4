/*
 * Handles the answer to the visit-list request. It first restores the progress views and the
 * controls that were disabled while loading. On success it stores the visits on the fragment and
 * binds a new VisitAdapter, or shows the no-data text when the body carries no list. An error
 * status or a network failure only shows a toast and leaves the earlier list in place. The
 * adapter's listener sends map taps to VisitFragment.openMap and the approve action to the edit
 * dialog; its other actions do nothing.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.adapter.VisitAdapter;
import app.api.response.VisitListResponse;
import app.listener.ItemActionListener;
import app.util.FieldValidator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisitListCallback implements Callback<VisitListResponse> {
    public final VisitFragment form;

    public VisitListCallback(VisitFragment form) {
        this.form = form;
    }

    @Override
    public void onResponse(Call<VisitListResponse> call, Response<VisitListResponse> response) {
        // Runs before the success check, so the screen is unlocked on every response, error
        // statuses included.
        form.progressLayout.setVisibility(View.GONE);
        form.progressBar.setVisibility(View.GONE);
        form.menuButton.setEnabled(true);
        form.totalOrderCard.setEnabled(true);
        form.pendingTasksCard.setEnabled(true);
        form.receivableAmountCard.setEnabled(true);
        if(response.isSuccessful()){
            // Shown first and hidden again below when the body has no list.
            form.recyclerView.setVisibility(View.VISIBLE);

            // A null list means no data. An empty but non-null list still takes the adapter
            // branch, so the no-data text stays hidden and the list shows no rows.
            form.visits=response.body().visits;
            if(form.visits==null){
                form.noDataText.setVisibility(View.VISIBLE);
                form.recyclerView.setVisibility(View.GONE);
            }else{
                form.noDataText.setVisibility(View.GONE);
                form.visitAdapter=new VisitAdapter(form.getActivity(), form.visits, new ItemActionListener() {


                    @Override
                    public void onResult(String lat, String lng) {
                        VisitFragment.openMap(form,lat, lng);
                    }

                    @Override
                    public void onEdit(int position) {

                    }

                    @Override
                    public void onDelete(int position) {

                    }

                    @Override
                    public void onView(int position) {

                    }

                    @Override
                    public void onApprove(int position) {
                        // The adapter's approve action is what opens the edit-visit dialog for the
                        // row at that position.
                        VisitFragment.showEditVisitDialog(form,position);
                    }

                    @Override
                    public void onReject(int position) {

                    }

                    @Override
                    public void onRemove(int position) {

                    }

                    @Override
                    public void onItemSelected(int position) {

                    }

                    @Override
                    public void onShare(int position) {

                    }
                });
                form.recyclerView.setAdapter(form.visitAdapter);
            }
        }else{
            // Only an error status lands here; form.visits and the adapter keep whatever they held
            // before.
            FieldValidator.showToast(form, "Response Failure", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFailure(Call<VisitListResponse> call, Throwable t) {
        // Network failure gets the same unlock as onResponse, so the screen never stays stuck
        // behind the progress overlay.
        form.progressLayout.setVisibility(View.GONE);
        form.progressBar.setVisibility(View.GONE);
        form.menuButton.setEnabled(true);
        form.totalOrderCard.setEnabled(true);
        form.pendingTasksCard.setEnabled(true);
        form.receivableAmountCard.setEnabled(true);
        FieldValidator.showToast(form, "Please check your internet connection", Toast.LENGTH_SHORT);
    }
}
