/*
 * Maps the drawer menu's items to screens inside MainActivity. Each content item creates a new
 * fragment that replaces whatever is in the frame container, and then the drawer closes. The
 * logout item creates no fragment; it shows MainActivity's confirmation dialog and leaves the
 * drawer open. Every selection returns true, so the drawer marks the tapped item as selected.
 */
package app.auth;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import app.ui.AttendanceFragment;
import app.ui.ExpenseFragment;
import app.ui.OrderFragment;
import app.ui.ProfileFragment;
import app.ui.TaskPageFragment;
import app.ui.VisitFragment;

public class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Stays null for logout and for unknown ids, which skips the fragment transaction.
        Fragment fragment = null;
        if (item.getItemId() == R.id.nav_home) {
            fragment = new VisitFragment();
        } else if (item.getItemId() == R.id.nav_orders) {
            fragment = new OrderFragment();
        } else if (item.getItemId() == R.id.nav_expenses) {
            fragment = new ExpenseFragment();
        } else if (item.getItemId() == R.id.nav_tasks) {
            fragment = new TaskPageFragment();
        } else if (item.getItemId() == R.id.nav_attendance) {
            fragment = new AttendanceFragment();
        } else if (item.getItemId() == R.id.nav_profile) {
            fragment = new ProfileFragment();
        } else if (item.getItemId() == R.id.nav_logout) {
            MainActivity.showConfirmDialog(activity);
        }

        if (fragment != null) {
            // replace is used without addToBackStack, so back leaves the activity rather than
            // returning to the previous section. A fresh fragment is built on every tap, even for
            // the section already shown.
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }
}
