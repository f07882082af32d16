package com.renravan.ashish.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsHomeAndMapButtonOpensTheMap() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("Home", home.getSupportActionBar().getTitle());
        home.findViewById(R.id.action_map).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("geo:22.6296,88.4346", started.getDataString());
    }
}
