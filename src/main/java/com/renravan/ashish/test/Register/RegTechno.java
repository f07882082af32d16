/*
 * Shows a form with five text fields and, on the button press, sends them as one POST built by
 * RegisterRequestTechno. If any field is empty, nothing is sent and an alert is shown instead. A
 * valid send shows a progress dialog that one of the two listeners closes. A JSON reply with
 * success true closes this screen, opens RegisterPage and shows a toast; any other reply, or a
 * network or parse failure, shows a Retry alert. The Volley queue is made on the first send,
 * reused for later ones, and stopped when the screen is destroyed.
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

public class RegTechno extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Stays null until the first valid submit, then holds one queue for every later submit on this
     * screen.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_techno);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here, so the title and up-arrow calls below act on
        // it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Techno Mania Registration");
        if (getSupportActionBar() != null) {
            // A press on this arrow reaches onOptionsItemSelected as android.R.id.home.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Declared final so the anonymous click listener below can read them.
        final EditText etTechnoLName=(EditText)findViewById(R.id.etTechnoLName);
        final EditText etTechnoName=(EditText)findViewById(R.id.etTechnoName);
        final EditText etTechnoEmail=(EditText)findViewById(R.id.etTechnoEmail);
        final EditText etTechnoPhone=(EditText)findViewById(R.id.etTechnoPhone);
        final EditText etTechnoClgName=(EditText)findViewById(R.id.etTechnoClgName);
        final Button buttonRegTechno=(Button)findViewById(R.id.buttonRegTechno);


        // One builder is shared by every click. The empty-field path sets its message and OK
        // button again each time before creating a new dialog from it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(RegTechno.this);
        buttonRegTechno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read when the button is pressed, so each press sends what the fields
                // hold at that moment.
                final String lname = etTechnoLName.getText().toString();
                final String name = etTechnoName.getText().toString();
                final String email= etTechnoEmail.getText().toString();
                final String phone= etTechnoPhone.getText().toString();
                final String clg_name = etTechnoClgName.getText().toString();
                // A new dialog is made for each press, but it is shown only on the valid path.
                final ProgressDialog progressDialog=new ProgressDialog(RegTechno.this);
                // Only a zero-length field counts as empty, so a single space passes. For example,
                // phone " " skips the alert and is sent as is.
                if(lname.equals("")||name.equals("")||email.equals("")||phone.equals("")||clg_name.equals("")) {
                    builder.setMessage("Please Fill in all the details...");
                    displayAlert("input_error");
                }else{
                    progressDialog.setTitle("Processing..");
                    progressDialog.setMessage("Please Wait....");
                    // The dialog stays up until the success, failure or error path dismisses it.
                    progressDialog.show();
                    // A failure to reach the server or to read its reply closes the wait with the
                    // failure alert.
                    final Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.dismiss();
                            new AlertDialog.Builder(RegTechno.this)
                                    .setMessage("Registration Failed")
                                    .setNegativeButton("Retry", null)
                                    .create()
                                    .show();
                        }
                    };
                    // Runs when the server answers. The body must be a JSON object with a boolean
                    // "success" key; otherwise the catch below shows the failure alert.
                    Response.Listener<String> responseListener = new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // A body that is not a JSON object, or one lacking a
                                // boolean-convertible "success", throws here. Per org.json, the
                                // strings "true" and "false" are also accepted.
                                JSONObject jsonResponse = new JSONObject(response);
                                boolean success = jsonResponse.getBoolean("success");

                                //On success, close this screen and go back to the register page.
                                if (success) {
                                    progressDialog.dismiss();
                                    // This screen finishes before RegisterPage starts, so Back
                                    // from the new page does not return to the filled form.
                                    RegTechno.this.finish();
                                    Intent intent = new Intent(RegTechno.this, RegisterPage.class);
                                    startActivity(intent);
                                    Toast.makeText(RegTechno.this, "      Congratulations!   \nRegistration Successful", Toast.LENGTH_LONG).show();
                                } else {                      //Else show the appropriate alert box.
                                    progressDialog.dismiss();
                                    // This is a local builder, separate from the shared one used
                                    // for the empty-field alert.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(RegTechno.this);
                                    builder.setMessage("Registration Failed")
                                            .setNegativeButton("Retry", null)
                                            .create()
                                            .show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse failures go through the same listener as network errors,
                                // so the user sees one failure alert for both.
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                    };
                    // Arguments follow the constructor's order, which starts with lname and then
                    // name.
                    RegisterRequestTechno registerRequestTechno=new RegisterRequestTechno(lname,name,email,phone,clg_name,responseListener, errorListener);
                    if (queue == null) queue = Volley.newRequestQueue(RegTechno.this);
                    // Adding to the queue sends the request off the main thread. Volley delivers
                    // the listener callbacks back on the main thread, where the dialogs can be
                    // touched.
                    queue.add(registerRequestTechno);
                }
            }
            // Adds an OK button to the shared builder and shows a fresh dialog from it. Pressing
            // OK closes the dialog.
            private void displayAlert(final String code){
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(code.equals("input_error")){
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

        switch(item.getItemId()){

            case android.R.id.home:
                // After finishing, the item still goes to the superclass, and its result is
                // returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
