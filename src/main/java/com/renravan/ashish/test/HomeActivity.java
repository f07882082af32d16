/*
 * Runs the app's home screen: three floating buttons open a web page, a social page and a map
 * location, and a navigation drawer switches what the screen shows. Each drawer item either swaps
 * a new fragment into the home_page container and retitles the toolbar, or starts another
 * activity, and every matched branch then closes the drawer. The drawer toggle is built in
 * onCreate and synced in onPostCreate, so onCreate must run first. Two public handlers taking a
 * View open a video and a second social page.
 */
package com.renravan.ashish.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.renravan.ashish.test.Fragments.Camera;
import com.renravan.ashish.test.Fragments.PC;
import com.renravan.ashish.test.Fragments.Ro;
import com.renravan.ashish.test.Fragments.Sports;
import com.renravan.ashish.test.Others.About;
import com.renravan.ashish.test.Others.CoreCommittee;
import com.renravan.ashish.test.Others.Notification;
import com.renravan.ashish.test.Others.Schedule;

public class HomeActivity extends AppCompatActivity {
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Reused by the drawer listener; each fragment switch overwrites it with a fresh transaction
     * from beginTransaction, since a committed transaction cannot be used again.
     */
    FragmentTransaction fragmentTransaction;
    ViewFlipper HomeviewFlipper;
    Toolbar toolbar;
    int nof=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The cast is to the library's FloatingActionButton, so the view with this id in
        // activity_home must be that type.
        FloatingActionButton ActionWebsite = (FloatingActionButton) findViewById(R.id.action_website);
        ActionWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an http URI lets the system hand the page to whatever browser
                // is installed.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.college-fest.example/event/"));
                startActivity(browserIntent);
            }
        });
        FloatingActionButton ActionFBmain = (FloatingActionButton) findViewById(R.id.action_fb);
        ActionFBmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app handles the fb: scheme, startActivity throws
                // ActivityNotFoundException, which is caught here so the https fallback runs
                // instead.
                try {
                    Intent browserIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001"));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    // Facebook app not available, open the page in the browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleFestPage/?fref=nf"));
                    startActivity(browserIntent);
                }
            }
        });
        FloatingActionButton ActionFindus = (FloatingActionButton) findViewById(R.id.action_map);
        ActionFindus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(android.content.Intent.ACTION_VIEW);
                // A geo: URI of latitude,longitude is passed to whichever map app claims it; this
                // call has no try/catch, so with no such app the ActivityNotFoundException is not
                // handled here.
                i.setData(Uri.parse("geo:22.6296,88.4346"));
                startActivity(i);
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Binds the drawer to the toolbar's navigation icon; the two string resources are the
        // accessibility descriptions read out when the drawer opens or closes.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // Registering the toggle as a drawer listener lets its icon follow the drawer as it
        // slides.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        getSupportActionBar().setTitle("Home");
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.home_id:
                        // Finishing before restarting drops any fragment swapped in earlier and
                        // rebuilds the screen with the "Home" title, rather than stacking a second
                        // home screen on the old one.
                        finish();
                        Intent it = new Intent(getBaseContext(), HomeActivity.class);
                        startActivity(it);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.event1:
                        // replace removes whatever fragment is in home_page and adds a new
                        // instance; with no addToBackStack call, Back leaves the activity instead
                        // of restoring the previous fragment.
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.home_page, new Ro());
                        fragmentTransaction.commit();
                        // The title is set here because the fragment switch does not change the
                        // toolbar text.
                        getSupportActionBar().setTitle("Rovers");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.event3:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.home_page, new PC());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Brain Teasers");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.event2:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.home_page, new Camera());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Creativity");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.event4:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.home_page, new Sports());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Games");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.reg:
                        // HomeActivity is not finished here, so Back from the registration screen
                        // returns to this one.
                        Intent ireg = new Intent(getBaseContext(), RegisterPage.class);
                        startActivity(ireg);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.schedule:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.home_page, new Schedule());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Schedule");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.notify:
                        // Unlike the other launches, finish() runs first, so Back from the
                        // notification screen does not come back to this activity.
                        finish();
                        Intent i = new Intent(getBaseContext(), Notification.class);
                        startActivity(i);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.results:
                        Intent inres = new Intent(getBaseContext(), Result.class);
                        startActivity(inres);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.coordinators:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.home_page, new CoreCommittee());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("RenraVan2.17 Team");
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.sponsors:
                        Intent spon = new Intent(getBaseContext(),Sponsor.class);
                        startActivity(spon);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.about:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.home_page, new About());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Developers");
                        drawerLayout.closeDrawers();
                        break;
                }
                // Returns true for every id, unmatched ones included, which tells NavigationView
                // the item was handled and should be shown as selected.
                return true;
            }
        });

    }




    /**
     * Its public (View) signature is the form the framework requires for a layout android:onClick
     * handler; it opens the teaser video through ACTION_VIEW.
     */
    public void PlayTeaser(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=EXAMPLE0000"));
        startActivity(browserIntent);
    }

    /**
     * Follows the same pattern as the floating social button: try the fb: deep link first and fall
     * back to the https page when no app handles it.
     */
    public void Selfie(View view){
        try {
            Intent browserIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000002"));
            startActivity(browserIntent);
        } catch (Exception e) {
            // Facebook app not available, open the page in the browser
            Intent browserIntent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleSelfiePage/?hc_ref=PAGES_TIMELINE"));
            startActivity(browserIntent);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after the activity's state is restored, so the toggle's icon matches whether the
        // drawer was left open or closed.
        actionBarDrawerToggle.syncState();
    }
}
