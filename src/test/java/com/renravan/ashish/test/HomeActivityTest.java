/*
 * Robolectric tests of HomeActivity. They cover the launcher screen's title and twelve-item
 * drawer, the external links that its toolbar actions and home buttons open as ACTION_VIEW
 * intents, and the web fallback when nothing handles the fb app link. They also check what each
 * drawer item does. Section items must replace the fragment in the home_page container and set the
 * title. Activity items must start the named activity, and Notification and Home must also finish
 * the current one.
 */
package com.renravan.ashish.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.renravan.ashish.test.Fragments.Camera;
import com.renravan.ashish.test.Fragments.PC;
import com.renravan.ashish.test.Fragments.Ro;
import com.renravan.ashish.test.Fragments.Sports;
import com.renravan.ashish.test.Others.About;
import com.renravan.ashish.test.Others.CoreCommittee;
import com.renravan.ashish.test.Others.Notification;
import com.renravan.ashish.test.Others.Schedule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsHomeAndItsButtonsOpenTheirPages() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("Home", home.getSupportActionBar().getTitle());
        assertEquals(12, ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().size());
        // The first child of the home_page container holds the two home buttons, taken by
        // position: child 0 opens the video link and child 1 opens the second fb page link.
        ViewGroup controls = (ViewGroup) ((ViewGroup) home.findViewById(R.id.home_page)).getChildAt(0);

        home.findViewById(R.id.action_website).performClick();
        assertView(home, "http://www.college-fest.example/event/");
        home.findViewById(R.id.action_fb).performClick();
        assertView(home, "fb://page/100000000000001");
        home.findViewById(R.id.action_map).performClick();
        assertView(home, "geo:22.6296,88.4346");
        controls.getChildAt(0).performClick();
        assertView(home, "https://www.youtube.com/watch?v=EXAMPLE0000");
        controls.getChildAt(1).performClick();
        assertView(home, "fb://page/100000000000002");
    }

    @Test
    public void withoutFacebookAppTheWebPageOpens() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // With activity checking on, starting an intent that no registered activity resolves
        // fails, so only the browser entry added below can receive a link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String page = "https://www.facebook.com/ExampleFestPage/?fref=nf";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        home.findViewById(R.id.action_fb).performClick();
        // HomeActivity must recover from the unresolvable app link by starting the web address,
        // and must start nothing else.
        assertView(home, page);
    }

    @Test
    public void drawerSectionsFillHomePage() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Object[][] sections = {
                {R.id.event1, Ro.class, "Rovers"}, {R.id.event2, Camera.class, "Creativity"},
                {R.id.event3, PC.class, "Brain Teasers"}, {R.id.event4, Sports.class, "Games"},
                {R.id.schedule, Schedule.class, "Schedule"}, {R.id.coordinators, CoreCommittee.class, "RenraVan2.17 Team"},
                {R.id.about, About.class, "Developers"}};
        for (Object[] section : sections) {
            // The sections are tapped one after another on the same activity, which checks that
            // each tap replaces whatever section was shown before.
            Menu.tap(home, (Integer) section[0]);
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.home_page);
            assertEquals(section[1], shown.getClass());
            // A non-null view shows that the fragment actually created its view, not merely that
            // it was added.
            assertNotNull(shown.getView());
            assertEquals(section[2], home.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void drawerItemsOpenTheirActivities() {
        Object[][] items = {{R.id.reg, RegisterPage.class, false}, {R.id.results, Result.class, false},
                {R.id.sponsors, Sponsor.class, false}, {R.id.notify, Notification.class, true},
                {R.id.home_id, HomeActivity.class, true}};
        for (Object[] item : items) {
            // A fresh HomeActivity is used for each item because the notify and home_id items
            // finish the activity; this keeps one item's finish from affecting the next check.
            HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
            Menu.tap(home, (Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // item[2] is the expected finishing state, true for the items that close Home after
            // starting their activity.
            assertEquals(item[2], home.isFinishing());
        }
    }

    private static void assertView(HomeActivity home, String uri) {
        // getNextStartedActivity removes the intent it returns, so the null check below confirms
        // the click started exactly one activity.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getDataString());
        assertTrue(shadowOf(home).getNextStartedActivity() == null);
    }
}
