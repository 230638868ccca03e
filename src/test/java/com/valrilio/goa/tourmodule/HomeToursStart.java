/*
 * Test helpers plus a runnable entry point. open starts HomeActivity and waits for the tour
 * answer, shown turns the visible screen into text lines, and show prints that text.
 * HomeFragmentTourTest imports open and shown statically.
 */
package com.valrilio.goa.tourmodule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valrilio.goa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric hosts the launcher activity; this prints what the home screen shows.
 * Run with the tour API stand-in listening: mvn -q test -Dtest=HomeToursStart
 */
@RunWith(RobolectricTestRunner.class)
public class HomeToursStart {

    @Test
    public void show() throws Exception {
        System.out.print("Home tours:\n" + shown(open()));
    }

    /** Starts the launcher activity and waits for the tour list answer. */
    static HomeActivity open() throws InterruptedException {
        // setupActivity runs create, start and resume and makes the activity visible.
        HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
        View progressBar = activity.findViewById(R.id.toutProgressHome);
        // Polls at most 200 times with 50 ms pauses, about 10 seconds, until the progress bar
        // hides. On timeout it returns the activity in whatever state it is in.
        for (int i = 0; i < 200 && progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            // Runs queued main-looper work, so the task's onPostExecute and the handler's message
            // are delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static String shown(HomeActivity activity) {
        ListView listView = activity.findViewById(R.id.liastViewHomeTourFrag);
        TextView txtNoHoliday = activity.findViewById(R.id.txt_no_holiday_avail);
        ListAdapter adapter = listView.getAdapter();
        // The no-holiday text counts as one line only while it is visible.
        String shown = txtNoHoliday.getVisibility() == View.VISIBLE ? txtNoHoliday.getText() + "\n" : "";
        // Rows count only while the list is visible and has an adapter. Each row is rendered fresh
        // with a null convertView and read as "text1 | text2".
        for (int i = 0; listView.getVisibility() == View.VISIBLE && adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            shown += ((TextView) row.findViewById(android.R.id.text1)).getText() + " | "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText() + "\n";
        }
        return shown;
    }
}
