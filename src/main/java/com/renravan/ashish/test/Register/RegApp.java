/*
 * Collects six registration fields, checks that none is empty, and sends them through a
 * RegisterRequestApp on a queue the activity owns. An empty field only shows an alert from the
 * shared builder; otherwise a progress dialog stays up until the reply. A reply whose success flag
 * is true closes this screen and opens RegisterPage; a false flag, an unreadable reply or a
 * network error each dismiss the dialog and show a failure alert whose Retry button just closes
 * it.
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

public class RegApp extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Created on the first submit and reused by later ones; stopped in onDestroy.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_app);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("App Mania Registration");

        // The Up navigation enabled here is handled in onOptionsItemSelected.
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        final EditText etAppTName = (EditText) findViewById(R.id.etAppTName);
        final EditText etAppLName = (EditText) findViewById(R.id.etAppLName);
        final EditText etAppStream = (EditText) findViewById(R.id.etAppStream);
        final EditText etAppEmail = (EditText) findViewById(R.id.etAppEmail);
        final EditText etAppMobile = (EditText) findViewById(R.id.etAppMobile);
        final EditText etAppClgName = (EditText) findViewById(R.id.etAppClgName);
        final Button buttonRegApp = (Button) findViewById(R.id.buttonRegApp);

        // One builder serves every empty-field alert; each call to displayAlert sets its button
        // again and creates a new dialog from it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(RegApp.this);

        buttonRegApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time, so each submit sends the fields' current text.
                final String tname = etAppTName.getText().toString();
                final String lname = etAppLName.getText().toString();
                final String lstream = etAppStream.getText().toString();
                final String email = etAppEmail.getText().toString();
                final String phone = etAppMobile.getText().toString();
                final String clg_name = etAppClgName.getText().toString();
                // A new dialog for each click; the listeners below capture this instance, so each
                // reply dismisses the dialog of its own submit.
                final ProgressDialog progressDialog = new ProgressDialog(RegApp.this);

                // Only exact empty strings fail: a field holding a single space passes and is sent
                // as is, while one empty field, say the stream, shows the alert and sends nothing.
                if (tname.equals("") ||
                        lname.equals("") ||
                        lstream.equals("") ||
                        email.equals("") ||
                        phone.equals("") ||
                        clg_name.equals("")) {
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
                            new AlertDialog.Builder(RegApp.this)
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
                                    // finish is called before starting RegisterPage, so Back from
                                    // that page skips this form; the toast still shows after
                                    // finish.
                                    finish();
                                    Intent intent = new Intent(RegApp.this, RegisterPage.class);
                                    startActivity(intent);
                                    Toast.makeText(RegApp.this, "      Congratulations!   \nRegistration Successful", Toast.LENGTH_LONG).show();
                                } else {
                                    progressDialog.dismiss();
                                    new AlertDialog.Builder(RegApp.this)
                                            .setMessage("Registration Failed")
                                            .setNegativeButton("Retry", null)
                                            .create()
                                            .show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Wrapping the exception sends the parse failure down the same
                                // path as a network error.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    };
                    // Built from the six values, in this order, and both listeners.
                    RegisterRequestApp registerRequestApp = new RegisterRequestApp(tname, lname, lstream, email, phone, clg_name, responseListener, errorListener);
                    // Created lazily, so a screen that never submits starts no queue threads.
                    if (queue == null) queue = Volley.newRequestQueue(RegApp.this);
                    queue.add(registerRequestApp);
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
