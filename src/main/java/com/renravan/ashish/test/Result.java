/*
 * Fetches a JSON list of results with a single GET when the screen is created and shows it in a
 * vertical RecyclerView. onCreate sets up the toolbar, the list and the empty backing list, then
 * calls loadingRecyclerViewData. That method shows a wait dialog and sends the request on a new
 * Volley queue. The response callback fills resultItems and only then attaches a ResultsAdapter
 * built over that list. Any request error dismisses the dialog and shows a toast instead.
 */
package com.renravan.ashish.test;

import android.app.ProgressDialog;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the results fetched from URL in a list. Up finishes it, returning to the activity that
 * opened it.
 */
public class Result extends AppCompatActivity {

    /**
     * Evaluated once, when the class is initialized. It takes the notices.url system property, or
     * a fixed default host when the property is unset, and appends /result.php. The property
     * therefore has to be set before the class is first loaded.
     */
    private static final String URL =
            System.getProperty("notices.url", "https://notices.example") + "/result.php";
    Toolbar toolbar;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private List<ResultItem> resultItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Results");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = (RecyclerView) findViewById(R.id.ResultRecyclerView);
        // Tells the RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must exist before loading starts, because the response callback appends to this list.
        resultItems = new ArrayList<>();

        loadingRecyclerViewData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadingRecyclerViewData() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Dismissed before parsing so the dialog closes even when the body cannot
                        // be read.
                        progressDialog.dismiss();
                        // The body must be an object holding a "result" array whose entries each
                        // have head, subhead and details.
                        try {

                            //converting the string to json array object
                            JSONArray array = new JSONObject(s).getJSONArray("result");

                            //traversing through all the object
                            for (int i = 0; i < array.length(); i++) {

                                //getting result object from json array
                                JSONObject o = array.getJSONObject(i);

                                //adding the resultItem to list
                                ResultItem item = new ResultItem(
                                        o.getString("head"),
                                        o.getString("subhead"),
                                        o.getString("details")
                                );
                                // If a later entry lacks one of the three keys, getString throws
                                // and the loop stops with the earlier entries already added. The
                                // adapter line below is never reached, so nothing is shown.
                                resultItems.add(item);
                            }

                            //creating adapter object and setting it to recyclerview
                            adapter = new ResultsAdapter(resultItems, getApplicationContext());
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
                        // Every Volley error, whether a refused connection, a timeout or an error
                        // status, shows this same text.
                        Toast.makeText(Result.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                });

        //creating request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        //adding our stringrequest to queue
        requestQueue.add(stringRequest);
    }
}
