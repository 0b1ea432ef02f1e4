/*
 * Drawer entry that switches MainActivity to the profile screen; each click makes a new fragment
 * and replaces whatever R.id.frame holds, with no back stack entry.
 */
package app.auth;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import app.ui.ProfileFragment;

/**
 * Shows a new ProfileFragment in R.id.frame and closes the drawer.
 */
public class ProfileClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // commit only schedules the transaction, so the swap happens after onClick returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ProfileFragment()).commit();
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
