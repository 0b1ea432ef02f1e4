/*
 * Walks the task page of the seeded member through its category spinner, which switches the list
 * between new tasks at position 0 and completed tasks at position 1, and through the confirmation
 * that moves a new task to completed. row flattens a row's text views into one string so a whole
 * row is checked in a single assertion; confirm always acts on the first row. Cancelling the
 * confirmation must leave the list as it was, while accepting it moves the task.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zensanex.swastikautomation_teamapp.Activities.MainActivity;
import com.zensanex.swastikautomation_teamapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.Member;
import stubs.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class TaskPageFragmentTest {

    /** The row's name, description, from, type, date, time and whether the complete button shows. */
    static String row(TaskPageFragment page, int position) {
        // The holder is null for a position that is not laid out, so this relies on the row
        // already being on screen.
        View row = page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder text = new StringBuilder();
        for (int id : new int[] {R.id.txt_task_name, R.id.txt_description, R.id.txt_from_name, R.id.txt_task_type,
                R.id.txt_task_date, R.id.txt_task_time}) {
            text.append(((TextView) row.findViewById(id)).getText()).append(" | ");
        }
        // In these tests the complete button shows on new tasks and not on completed ones, so the
        // last part reads button or -.
        return text.append(row.findViewById(R.id.img_move_to_complete).getVisibility() == View.VISIBLE ? "button" : "-").toString();
    }

    static void show(TaskPageFragment page, int spinnerPosition) {
        page.categorySpinner.setSelection(spinnerPosition);
        Screens.settle();
    }

    /** Taps the first row's complete button and returns the dialog it shows. */
    static AlertDialog confirm(TaskPageFragment page) {
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_move_to_complete).performClick();
        // The dialog is read as the latest AlertDialog, so each call opens and returns a fresh
        // one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newAndCompletedTasksAndCompletingOne() {
        MainActivity main = Member.main();
        TaskPageFragment page = Member.page(main, R.id.nav_tasks);

        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        assertEquals("Drive demo | Show the frequency drive to Crescent Pumps | Karan Mehta | New task | 2024-05-03 | 11:30:00 | button",
                row(page, 0));
        // Position 1 switches the same list to completed tasks.
        show(page, 1);
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        assertEquals("Visit report | Send the April visit report | Meera Shah | Completed task | 2024-04-28 | 09:15:00 | -",
                row(page, 0));

        show(page, 0);
        AlertDialog dialog = confirm(page);
        // The negative button cancels: the dialog closes and both new tasks stay.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());

        dialog = confirm(page);
        assertEquals("Did you complete the task?", shadowOf(dialog).getMessage().toString());
        // Accepting moves the first task, leaving the other new task alone in the list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();

        assertEquals("Task moved to completed tasks", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        assertEquals("Collect payment", ((TextView) page.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_task_name)).getText().toString());
        // The moved task now heads the completed list with its type changed and no button.
        show(page, 1);
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        assertEquals("Drive demo | Show the frequency drive to Crescent Pumps | Karan Mehta | Completed task | 2024-05-03 | 11:30:00 | -",
                row(page, 0));
    }
}
