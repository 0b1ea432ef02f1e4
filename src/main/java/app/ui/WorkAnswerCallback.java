/*
 * Handles the server's answer to a work-answer submission made from VisitFragment. Both paths
 * first restore the screen's controls. For a successful HTTP response, a toast is chosen by the
 * status string, and status 200 also reloads the attendance status. A failure gives only a
 * connection toast, and a non-2xx response gives nothing beyond the unlock.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.api.response.WorkAnswerResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of the work-answer submission on VisitFragment. It unlocks the menu and the three cards
 * that were locked for the call.
 */
public class WorkAnswerCallback implements Callback<WorkAnswerResponse> {
    public final VisitFragment screen;

    public WorkAnswerCallback(VisitFragment homeFragment) {
        this.screen = homeFragment;
    }

    @Override
    public void onResponse(@NonNull Call<WorkAnswerResponse> call, @NonNull Response<WorkAnswerResponse> response) {
        // Controls are restored before the status is checked, so any response, including an error,
        // leaves the screen usable again.
        screen.progressLayout.setVisibility(View.GONE);
        screen.progressBar.setVisibility(View.GONE);
        screen.menuButton.setEnabled(true);
        screen.totalOrderCard.setEnabled(true);
        screen.pendingTasksCard.setEnabled(true);
        screen.receivableAmountCard.setEnabled(true);

        // A non-2xx response stops after unlocking and shows no message.
        if (response.isSuccessful()) {
            String status = response.body().status;

            // Each known status gets its own toast, and only 200 calls loadAttendanceStatus; a
            // status not listed here shows nothing.
            if (status.equals("200")) {
                Toast.makeText(screen.getActivity(), "Work Answer added successfully", Toast.LENGTH_SHORT).show();
                screen.loadAttendanceStatus();
            }
            if (status.equals("201")) {
                Toast.makeText(screen.getActivity(), "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
            }

            if (status.equals("410")) {
                Toast.makeText(screen.getActivity(), "Attendance system will work after 9.30 AM", Toast.LENGTH_SHORT).show();
            }

            if (status.equals("409")) {
                Toast.makeText(screen.getActivity(), "You have already filled attendance today", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<WorkAnswerResponse> call, @NonNull Throwable t) {
        // The same controls are restored on failure as on response, before the connection warning
        // is shown.
        screen.progressLayout.setVisibility(View.GONE);
        screen.progressBar.setVisibility(View.GONE);
        screen.menuButton.setEnabled(true);
        screen.totalOrderCard.setEnabled(true);
        screen.pendingTasksCard.setEnabled(true);
        screen.receivableAmountCard.setEnabled(true);

        Toast.makeText(screen.getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
