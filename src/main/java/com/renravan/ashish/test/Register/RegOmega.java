/*
 * Reads five text fields for one event registration and sends them to a server through
 * RegisterRequestOmega. A click stops with an alert if any field is empty; otherwise it shows a
 * wait dialog and queues the request. The reply listener parses JSON and either closes the form
 * and opens RegisterPage, or shows a failure alert. Network errors and unreadable replies take
 * that same failure path. The queue is built on the first send, reused afterwards and stopped in
 * onDestroy.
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

/**
 * Registration form. Every field must be filled in before the values are sent with
 * RegisterRequestOmega. On success the form closes and RegisterPage opens.
 */
public class RegOmega extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Stays null until the first valid submission, so a visit that sends nothing starts no Volley
     * threads; onDestroy checks for null for that reason.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_omega);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar lets getSupportActionBar return it and routes
        // its up arrow to onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Omega Registration");

        if(getSupportActionBar()!=null){
            // The arrow's tap arrives as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final EditText etOmegaName = (EditText) findViewById(R.id.etOmegaName);
        final EditText etOmegaStream = (EditText) findViewById(R.id.etOmegaStream);
        final EditText etOmegaEmail = (EditText) findViewById(R.id.etOmegaEmail);
        final EditText etOmegaPhone = (EditText) findViewById(R.id.etOmegaPhone);
        final EditText etOmegaClgName = (EditText) findViewById(R.id.etOmegaClgName);
        final Button buttonRegOmega = (Button) findViewById(R.id.buttonRegOmega);

        // One builder is shared by every empty-field alert.
        final AlertDialog.Builder builder = new AlertDialog.Builder(RegOmega.this);

        buttonRegOmega.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text is read at click time, so each press sends what the five fields hold at
                // that moment.
                final String name = etOmegaName.getText().toString();
                final String stream = etOmegaStream.getText().toString();
                final String email = etOmegaEmail.getText().toString();
                final String phone = etOmegaPhone.getText().toString();
                final String clg_name = etOmegaClgName.getText().toString();
                // A new wait dialog is made on every click; it is shown only on the send path.
                final ProgressDialog progressDialog = new ProgressDialog(RegOmega.this);

                // Only exactly empty text is rejected.
                if (name.equals("") ||
                        stream.equals("") ||
                        email.equals("") ||
                        phone.equals("") ||
                        clg_name.equals("")) {
                    // Reached when any one field is empty, e.g. stream left blank with the other
                    // four filled; the message is set on the shared builder before displayAlert
                    // creates the dialog from it.
                    builder.setMessage("Please Fill in all the details...");
                    displayAlert("input_error");
                } else {
                    // Reached even when a field holds only spaces, e.g. "  ", since the check
                    // compares with the empty string alone.
                    progressDialog.setTitle("Processing..");
                    progressDialog.setMessage("Please Wait....");
                    progressDialog.show();
                    // A failure to reach the server or to read its reply closes the wait with the
                    // failure alert.
                    final Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            // Retry has no listener, so it only closes the alert; trying again
                            // means pressing the register button, which builds a new request.
                            new AlertDialog.Builder(RegOmega.this)
                                    .setMessage("Registration Failed")
                                    .setNegativeButton("Retry", null)
                                    .create()
                                    .show();
                        }
                    };
                    Response.Listener<String> responseListener = new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The reply must be a JSON object with a boolean "success" field.
                                JSONObject jsonObject = new JSONObject(response);
                                // A missing field raises JSONException, which the catch below
                                // handles.
                                boolean success = jsonObject.getBoolean("success");
                                if (success) {
                                    progressDialog.dismiss();
                                    // finish only marks this form to close, so the calls below
                                    // still run, and Back from RegisterPage will not return here.
                                    finish();
                                    Intent intent = new Intent(RegOmega.this, RegisterPage.class);
                                    startActivity(intent);
                                    Toast.makeText(RegOmega.this, "      Congratulations!   \nRegistration Successful", Toast.LENGTH_LONG).show();
                                } else {
                                    // A readable reply with success false shows the same alert as
                                    // a network failure.
                                    progressDialog.dismiss();
                                    new AlertDialog.Builder(RegOmega.this)
                                            .setMessage("Registration Failed")
                                            .setNegativeButton("Retry", null)
                                            .create()
                                            .show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Wrapping the parse error in a VolleyError reuses the error
                                // listener, so a malformed reply also dismisses the wait dialog
                                // and shows the failure alert.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    };
                    // Arguments follow the RegisterRequestOmega constructor's parameter order.
                    RegisterRequestOmega registerRequestOmega = new RegisterRequestOmega(name, stream, email, phone, clg_name, responseListener, errorListener);
                    // Repeated presses share this one queue instead of starting new worker threads
                    // each time.
                    if (queue == null) queue = Volley.newRequestQueue(RegOmega.this);
                    // Volley runs the request off the main thread and calls a listener back on the
                    // main thread, where the dialogs can be touched.
                    queue.add(registerRequestOmega);
                }

            }
            // The positive button closes the alert.
            private void displayAlert(final String message) {
                // Each call replaces the builder's positive button and creates a new dialog, so
                // every empty submission shows its own alert.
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
        // The toolbar's up arrow closes the form.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        // Every item, home included, still reaches the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

}
