/*
 * Loads a list of notices over the network and shows them, while a navigation drawer moves the
 * user around the app. onCreate wires the toolbar and list, starts loadingRecyclerViewData, then
 * builds the drawer toggle and menu listener, and onPostCreate syncs that toggle. The Volley reply
 * fills the noItems list created in onCreate and only then attaches a NoAdapter to the
 * RecyclerView, so the list is blank until a reply parses. Each menu choice either replaces the
 * notify_page container with a fragment and retitles the toolbar, or starts another activity.
 */
package com.renravan.ashish.test.Others;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.renravan.ashish.test.Fragments.Camera;
import com.renravan.ashish.test.Fragments.PC;
import com.renravan.ashish.test.Fragments.Ro;
import com.renravan.ashish.test.Fragments.Sports;
import com.renravan.ashish.test.HomeActivity;
import com.renravan.ashish.test.R;
import com.renravan.ashish.test.RegisterPage;
import com.renravan.ashish.test.Result;
import com.renravan.ashish.test.Sponsor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows notifications fetched from URL_DATA in a list. The drawer either swaps a fragment into
 * notify_page or starts another activity.
 */
public class Notification extends AppCompatActivity {

    /**
     * The base address comes from the notices.url system property when it is set, otherwise the
     * fixed default, and /notify.php is appended in both cases; it is computed once when the class
     * loads.
     */
    private static final String URL_DATA = System.getProperty("notices.url", "https://notices.example") + "/notify.php";
    /**
     * Shared by all drawer choices; each case begins, fills and commits its own transaction before
     * leaving, so none carries over to the next choice.
     */
    FragmentTransaction fragmentTransaction;
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerLayout drawerLayout;
    Toolbar toolbar;
    NavigationView navigationView;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * Created empty in onCreate and only ever appended to by the response handler; the adapter
     * reads this same list.
     */
    private List<NoItem> noItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        //Toolbar and drawer------------------------------
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the toolbar the activity's action bar, which every later getSupportActionBar call
        // relies on.
        setSupportActionBar(toolbar);

        recyclerView = (RecyclerView) findViewById(R.id.NotifyRecyclerView);
        // Tells the list that its own size does not depend on its contents, so item changes need
        // not re-measure it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list must exist before the request is sent, since the reply handler adds to it.
        noItems = new ArrayList<>();

        // Only queues the request and returns; parsing happens later in a Volley callback, after
        // the drawer below is set up.
        loadingRecyclerViewData();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        actionBarDrawerToggle = new ActionBarDrawerToggle(Notification.this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // The toggle listens to the drawer so its icon follows the drawer as it opens and closes.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        getSupportActionBar().setTitle("Notifications");

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.home_id:
                        // Home closes this screen before starting HomeActivity, so Back from there
                        // does not return here.
                        finish();
                        Intent it = new Intent(getBaseContext(), HomeActivity.class);
                        startActivity(it);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.about:
                        // Replacing rather than adding keeps one fragment in notify_page at a
                        // time; nothing is added to the back stack, so Back leaves the activity
                        // instead of undoing the swap.
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.notify_page, new About());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Developers");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.coordinators:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.notify_page, new CoreCommittee());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("RenraVan2.17 Team");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.sponsors:
                        // Sponsors, registration and results open their own activities and leave
                        // this one on the back stack beneath them.
                        Intent spon = new Intent(getBaseContext(), Sponsor.class);
                        startActivity(spon);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.event1:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.notify_page, new Ro());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Rovers");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.event2:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.notify_page, new Camera());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Creativity");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.event3:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.notify_page, new PC());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Brain Teasers");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.event4:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.notify_page, new Sports());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Games");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.reg:
                        Intent ireg = new Intent(getBaseContext(), RegisterPage.class);
                        startActivity(ireg);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.schedule:
                        fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.notify_page, new Schedule());
                        fragmentTransaction.commit();
                        getSupportActionBar().setTitle("Schedule");
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.results:
                        Intent inres = new Intent(getBaseContext(), Result.class);
                        startActivity(inres);
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.notify:
                        // Choosing notifications again finishes and restarts this activity, which
                        // runs onCreate anew with an empty list and a fresh request.
                        finish();
                        Intent i = new Intent(getBaseContext(), Notification.class);
                        startActivity(i);
                        drawerLayout.closeDrawers();
                        break;
                }
                // Returning true for every id, including ones no case matches, marks the item as
                // handled.
                return true;
            }
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done here rather than in onCreate so the indicator matches the drawer's state once any
        // restored state has been applied.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Shows a progress dialog, then sends one GET; exactly one of the two callbacks runs and each
     * dismisses the dialog first.
     */
    private void loadingRecyclerViewData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                URL_DATA,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Dismissed before parsing, so a parse failure still clears the dialog.
                        progressDialog.dismiss();
                        // Expects an object whose notify array holds objects with nhead, nsubhead
                        // and ndetails strings; two entries, for example, give two NoItems in
                        // array order and two rows. A missing key or a body that is not JSON
                        // throws, the catch only prints the trace, and the adapter is never set,
                        // so nothing shows.
                        try {

                            //converting the string to json array object
                            JSONArray array = new JSONObject(s).getJSONArray("notify");

                            //traversing through all the object
                            for (int i = 0; i < array.length(); i++) {

                                //getting notification object from json array
                                JSONObject o = array.getJSONObject(i);

                                //adding the noItem to list
                                NoItem item = new NoItem(
                                        o.getString("nhead"),
                                        o.getString("nsubhead"),
                                        o.getString("ndetails")
                                );
                                noItems.add(item);
                            }

                            //creating adapter object and setting it to recyclerview
                            adapter = new NoAdapter(noItems, getApplicationContext());
                            // The adapter is attached only after the whole array parsed, and it
                            // wraps the same noItems list.
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progressDialog.dismiss();
                        // Any Volley error, whether a timeout or a server error status, gets this
                        // same message.
                        Toast.makeText(Notification.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });

        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //adding our stringrequest to queue
        requestQueue.add(stringRequest);
    }
}
