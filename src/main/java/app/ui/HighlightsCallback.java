/*
 * Finishes VisitFragment's highlights request and chains the next load. Both callbacks first hide
 * progress and unlock the menu button and three cards. onResponse then maps the body's status to
 * counter text and calls VisitFragment.loadVisitsByEmail. Because of that chain, the visits load
 * starts only after a highlights reply has arrived.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.api.response.HighlightsResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VisitFragment highlights. It fills the visit, order, pending-task and receivable counters, then
 * moves on to the visits-by-email load.
 */
public class HighlightsCallback implements Callback<HighlightsResponse> {
    /**
     * The fragment whose counters and controls both callbacks update.
     */
    public final VisitFragment screen;

    public HighlightsCallback(VisitFragment homeFragment) {
        this.screen = homeFragment;
    }

    @Override
    public void onResponse(@NonNull Call<HighlightsResponse> call, @NonNull Response<HighlightsResponse> response) {
        // The unlock runs before the body is checked, so controls come back even for a non-2xx
        // reply or an unknown status.
        screen.progressLayout.setVisibility(View.GONE);
        screen.progressBar.setVisibility(View.GONE);
        screen.menuButton.setEnabled(true);
        screen.totalOrderCard.setEnabled(true);
        screen.pendingTasksCard.setEnabled(true);
        screen.receivableAmountCard.setEnabled(true);

        if (response.isSuccessful()) {
            // The body is read only inside the isSuccessful branch.
            HighlightsResponse body = response.body();
            String status = body.status;
            String totalVisits = body.totalVisits;
            String totalOrders = body.totalOrders;
            String pendingTasks = body.pendingTasks;
            String receivableAmount = body.receivableAmount;

            // On "200", each null field falls back to "0" (or "₹0" for the amount) on its own, so
            // a partial body still fills every counter.
            if ("200".equals(status)) {
                if (totalVisits != null) screen.totalVisitText.setText(totalVisits);
                else screen.totalVisitText.setText("0");

                if (totalOrders != null) screen.totalOrdersText.setText(totalOrders);
                else screen.totalOrdersText.setText("0");

                if (pendingTasks != null) screen.pendingTasksText.setText(pendingTasks);
                else screen.pendingTasksText.setText("0");

                // The amount is prefixed with the rupee sign, so "1500" is shown as "₹1500".
                if (receivableAmount != null) screen.receivableAmountText.setText("₹" +receivableAmount);
                else screen.receivableAmountText.setText("₹0");
            }
            // "201" resets all four counters to zero and shows a retry message. Other statuses
            // leave the counters unchanged.
            if ("201".equals(status)) {
                screen.totalVisitText.setText("0");
                screen.totalOrdersText.setText("0");
                screen.pendingTasksText.setText("0");
                screen.receivableAmountText.setText("₹0");
                Toast.makeText(screen.getActivity(), "Something went wrong, please try again later", Toast.LENGTH_SHORT).show();
            }

            // Runs after any 2xx response, whatever its status code, even none. It does not run
            // after a non-2xx response or a network failure.
            VisitFragment.loadVisitsByEmail(screen);
        }
    }

    @Override
    public void onFailure(@NonNull Call<HighlightsResponse> call, @NonNull Throwable t) {
        // Unlocks the same controls as a successful response but skips the visits load.
        screen.progressLayout.setVisibility(View.GONE);
        screen.progressBar.setVisibility(View.GONE);
        screen.menuButton.setEnabled(true);
        screen.totalOrderCard.setEnabled(true);
        screen.pendingTasksCard.setEnabled(true);
        screen.receivableAmountCard.setEnabled(true);

        // The counters keep their earlier text on a network failure.
        Toast.makeText(screen.getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
