/*
 * Robolectric tests for the two server-backed list pages and the Notification drawer, run against
 * TestServer. Each list test starts the server, opens the page and waits until an adapter is
 * attached. It then compares every row with one line of a tab-separated stub file. The offline
 * test checks that both pages toast, and the drawer test checks a section swap and an activity
 * start. The @After stop leaves no server running into the next test.
 */
package com.renravan.ashish.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renravan.ashish.test.Fragments.Ro;
import com.renravan.ashish.test.Others.Notification;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Notices and results fetched from the server stand-in, and the toast when it is not there. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @After
    public void stop() {
        TestServer.stop();
    }

    @Test
    public void notificationListsTheServersNotices() throws Exception {
        TestServer.start();
        Notification page = Robolectric.setupActivity(Notification.class);
        assertRows(page, R.id.NotifyRecyclerView, R.id.notifyTextViewHead, R.id.notifyTextViewSubhead,
                R.id.notifyTextViewDetails, "stubs/notify.tsv");
    }

    @Test
    public void resultListsTheServersResults() throws Exception {
        TestServer.start();
        Result page = Robolectric.setupActivity(Result.class);
        assertEquals("Results", page.getSupportActionBar().getTitle());
        assertRows(page, R.id.ResultRecyclerView, R.id.resultsTextViewHead, R.id.resultsTextViewSubhead,
                R.id.resultsTextViewDetails, "stubs/result.tsv");
    }

    @Test
    public void withoutServerBothPagesToast() throws Exception {
        // Stopped explicitly so the pages' requests find nothing listening, whatever an earlier
        // test left running.
        TestServer.stop();
        for (Class<? extends Activity> page : List.of(Notification.class, Result.class)) {
            // Reset for each page so the check below sees only the toast this page raised, not the
            // previous page's.
            ShadowToast.reset();
            Robolectric.setupActivity(page);
            TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void notificationDrawerSwapsSectionsAndOpensActivities() throws Exception {
        TestServer.start();
        Notification page = Robolectric.setupActivity(Notification.class);
        Menu.tap(page, R.id.event1);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.notify_page) instanceof Ro);
        assertEquals("Rovers", page.getSupportActionBar().getTitle());
        Menu.tap(page, R.id.reg);
        assertEquals(RegisterPage.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertRows(Activity page, int list, int head, int subhead, int details, String file)
            throws Exception {
        RecyclerView rows = page.findViewById(list);
        // The adapter is only attached after the whole response has been parsed, so its presence
        // means the list is fully loaded.
        TestServer.waitUntil(() -> rows.getAdapter() != null);
        List<String> lines = Files.readAllLines(Paths.get(file));
        assertEquals(lines.size(), rows.getAdapter().getItemCount());
        // Requiring at least two lines means the row-by-row check covers more than a single row.
        assertTrue(lines.size() >= 2);
        // A manual measure and layout makes the RecyclerView create its row views; without it
        // getChildAt would return null. The 3000-pixel height must fit every stub row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        for (int i = 0; i < lines.size(); i++) {
            // The columns are head, subhead and details, in that order. For example, the line "a
            // TAB b TAB c" must show a, b and c in the three text views.
            String[] fields = lines.get(i).split("\t");
            android.view.View row = rows.getChildAt(i);
            assertEquals(fields[0], ((TextView) row.findViewById(head)).getText().toString());
            assertEquals(fields[1], ((TextView) row.findViewById(subhead)).getText().toString());
            assertEquals(fields[2], ((TextView) row.findViewById(details)).getText().toString());
        }
    }
}
