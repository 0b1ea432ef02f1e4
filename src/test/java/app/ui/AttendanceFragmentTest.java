/*
 * Checks the attendance page against the stub backend. The seed member sees three history rows, a
 * row shows its date, time and attendance type, and tapping its location icon starts a map view
 * intent. A member with no history sees the no-data text instead of the list. The second test
 * overwrites the stored login after Member.login, so MainActivity starts as user 2.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Member;
import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class AttendanceFragmentTest {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyRowsOpenTheirPlaceOnTheMap() {
        MainActivity main = Member.main();
        AttendanceFragment page = Member.page(main, R.id.nav_attendance);

        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, page.noDataText.getVisibility());
        // Position 1 is the second row, in the order the backend returns them.
        View row = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2024-05-03 09:35:00 On half day",
                text(row, R.id.attendance_date) + " " + text(row, R.id.attendance_time) + " " + text(row, R.id.txt_attendance_name));

        row.findViewById(R.id.img_map_location).performClick();
        // Robolectric records started activities instead of launching them, so the intent can be
        // read back here.
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map link puts the row's latitude and longitude after loc:, joined by a comma.
        assertEquals("http://maps.google.com/maps?q=loc:23.0300,72.5800", map.getDataString());
    }

    @Test
    public void memberWithoutHistorySeesNoData() {
        Member.login();
        // Written after login so these values replace the seed member's; commit stores them before
        // the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putString("email", "ravi@team.test").putString("password", "ravi123").putString("user_id", "2").commit();
        MainActivity main = Screens.start(MainActivity.class, new Intent());
        AttendanceFragment page = Member.page(main, R.id.nav_attendance);

        assertEquals(View.VISIBLE, page.noDataText.getVisibility());
        assertEquals(View.GONE, page.recyclerView.getVisibility());
    }
}
