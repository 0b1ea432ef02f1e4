/*
 * Retrofit callback for AttendanceFragment's attendance list. A successful reply turns workAnswers
 * into an AttendanceAdapter whose only live action opens a map for a row, while a non-2xx reply or
 * a transport failure leaves the list as it was and shows a message. It follows the same shape as
 * the expense and order list callbacks, but keeps its fragment in a private field and builds the
 * Toast itself from the fragment's activity.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import app.adapter.AttendanceAdapter;
import app.api.response.AttendanceResponse;
import app.listener.ItemActionListener;
import app.model.WorkAnswer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Loads attendance entries (WorkAnswer items) from the reply into AttendanceFragment's recycler
 * view.
 */
public class AttendanceListCallback implements Callback<AttendanceResponse> {
    private final AttendanceFragment fragment;

    public AttendanceListCallback(AttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<AttendanceResponse> call, Response<AttendanceResponse> response) {
        // Progress is hidden and the menu re-enabled before the outcome is checked, on both reply
        // and failure.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // isSuccessful is true only for HTTP 2xx; any other code falls through to the failure
        // message without touching the list views.
        if (response.isSuccessful()) {
            // Made visible before the null check and hidden again in the null branch.
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Null when the work_answers key is absent or null in the reply.
            ArrayList<WorkAnswer> workAnswers = response.body().workAnswers;
            // A null list shows noDataText. An empty non-null list gets an adapter with no rows,
            // and noDataText stays hidden.
            if (workAnswers == null) {
                fragment.noDataText.setVisibility(View.VISIBLE);
                fragment.recyclerView.setVisibility(View.GONE);
            } else {
                fragment.noDataText.setVisibility(View.GONE);
                // Only onResult is wired: it opens a map at the row's latitude and longitude.
                // Every other action is left empty.
                AttendanceAdapter adapter = new AttendanceAdapter(fragment.getActivity(), workAnswers, new ItemActionListener() {
                    @Override
                    public void onItemSelected(int position) {
                    }

                    @Override
                    public void onResult(String latitude, String longitude) {
                        // Both values reach openMap exactly as the adapter gave them, with no
                        // parsing or range checks here.
                        AttendanceFragment.openMap(fragment, latitude, longitude);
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
                    }

                    @Override
                    public void onReject(int position) {
                    }

                    @Override
                    public void onShare(int position) {
                    }

                    @Override
                    public void onRemove(int position) {
                    }
                });
                // Each successful load installs a fresh adapter, so the previous adapter and its
                // listener are dropped from the view.
                fragment.recyclerView.setAdapter(adapter);
            }
        } else {
            // This callback uses Toast directly, both here and in the failure path.
            Toast.makeText(fragment.getActivity(), "Response Failure", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on transport errors and failures reading the reply; the same cleanup as onResponse,
     * while the recycler view and noDataText keep whatever state they had.
     */
    @Override
    public void onFailure(Call<AttendanceResponse> call, Throwable t) {
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.menuButton.setEnabled(true);
        // Same message text as the failure paths of the expense and order callbacks.
        Toast.makeText(fragment.getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
