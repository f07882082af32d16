/*
 * Collects six registration fields, including a player tag and a town hall value, checks that none
 * is empty, and sends them through a RegisterRequestClash on a queue the activity owns. An empty
 * field only shows an alert from the shared builder; otherwise a progress dialog stays up until
 * the reply. A reply whose success flag is true closes this screen and opens RegisterPage; a false
 * flag, an unreadable reply or a network error each dismiss the dialog and show a failure alert
 * whose Retry button only closes it.
 */
package com.renravan.ashish.test.Register;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.renravan.ashish.test.R;
import com.renravan.ashish.test.RegisterPage;

import org.json.JSONException;
import org.json.JSONObject;

public class RegClash extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Created on the first submit and reused for later submits; stopped in onDestroy.
     */
    RequestQueue queue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_clash);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Clash of Clans Registration");

        // The Up arrow enabled here is handled in onOptionsItemSelected.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final EditText etClashName   = (EditText) findViewById(R.id.etClashName);
        final EditText etClashEmail  = (EditText) findViewById(R.id.etClashEmail);
        final EditText etClashPhone  = (EditText) findViewById(R.id.etClashPhone);
        final EditText etClashPTag  = (EditText) findViewById(R.id.etClashPTag);
        final EditText etClashHallTown  = (EditText) findViewById(R.id.etClashHallTown);
        final EditText etClashClgName = (EditText) findViewById(R.id.etClashClgName);
        final Button buttonRegClash  = (Button) findViewById(R.id.buttonRegClash);

        // One builder serves every empty-field alert; each displayAlert call sets its OK button
        // again and creates a fresh dialog from it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(RegClash.this);

        buttonRegClash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so each submit sends whatever the fields hold right now.
                final String name    = etClashName.getText().toString();
                final String email   = etClashEmail.getText().toString();
                final String phone   = etClashPhone.getText().toString();
                final String p_tag   = etClashPTag.getText().toString();
                final String town_hall  = etClashHallTown.getText().toString();
                final String clg_name = etClashClgName.getText().toString();
                // A new dialog for each click; the listeners below capture this instance, so each
                // reply dismisses the dialog of its own submit.
                final ProgressDialog progressDialog = new ProgressDialog(RegClash.this);

                // Only exact empty strings fail: with every field filled but the player tag left
                // empty, the alert shows and no request is sent, while a tag of a single space
                // would pass.
                if (name.equals("") ||
                        email.equals("") ||
                        phone.equals("") ||
                        clg_name.equals("") ||
                        p_tag.equals("") ||
                        town_hall.equals("")) {
                    builder.setMessage("Please Fill in all the details...");
                    displayAlert("input_error");
                } else {
                    progressDialog.setTitle("Processing..");
                    progressDialog.setMessage("Please Wait....");
                    progressDialog.show();
                    // A failure to reach the server or to read its reply closes the wait with the
                    // failure alert.
                    final Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            new AlertDialog.Builder(RegClash.this)
                                    .setMessage("Registration Failed")
                                    .setNegativeButton("Retry", null)
                                    .create()
                                    .show();
                        }
                    };
                    // Expects a JSON object with a boolean success key; a missing key or a body
                    // that is not JSON throws JSONException.
                    Response.Listener<String> responseListener = new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    progressDialog.dismiss();
                                    // finish runs before RegisterPage starts, so Back from that
                                    // page skips this form; the toast still appears after finish.
                                    finish();
                                    Intent intent = new Intent(RegClash.this, RegisterPage.class);
                                    startActivity(intent);
                                    Toast.makeText(RegClash.this, "      Congratulations!   \nRegistration Successful", Toast.LENGTH_LONG).show();
                                } else {
                                    progressDialog.dismiss();
                                    new AlertDialog.Builder(RegClash.this)
                                            .setMessage("Registration Failed")
                                            .setNegativeButton("Retry", null)
                                            .create()
                                            .show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Wrapping the exception sends a parse failure down the same path
                                // as a network error.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    };
                    // Built from the six values, in this order, plus both listeners.
                    RegisterRequestClash registerRequestClash = new RegisterRequestClash(name, email, phone, p_tag, town_hall, clg_name, responseListener, errorListener);
                    // Created lazily, so a screen that never submits starts no queue threads.
                    if (queue == null) queue = Volley.newRequestQueue(RegClash.this);
                    queue.add(registerRequestClash);
                }

            }
            // The message argument picks the OK handler's branch; pressing OK closes the dialog in
            // every case.
            private void displayAlert(final String message) {
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (message.equals("input_error")) {
                        }
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The queue's threads end with this screen.
        if (queue != null) queue.stop();
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives with this id and finishes the screen; the
        // superclass result is returned for every item, this one included.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
