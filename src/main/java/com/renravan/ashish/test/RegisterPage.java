/*
 * Shows the registration menu: a toolbar with an up arrow, plus public handlers that each start
 * one registration activity, or in one case open an external registration page in a browser. Every
 * handler takes the clicked View, the signature the framework needs for android:onClick in a
 * layout.
 */
package com.renravan.ashish.test;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.renravan.ashish.test.Register.RegApp;
import com.renravan.ashish.test.Register.RegClash;
import com.renravan.ashish.test.Register.RegFifa;
import com.renravan.ashish.test.Register.RegKhet;
import com.renravan.ashish.test.Register.RegMini;
import com.renravan.ashish.test.Register.RegOmega;
import com.renravan.ashish.test.Register.RegPassion;
import com.renravan.ashish.test.Register.RegTechno;

public class RegisterPage extends AppCompatActivity {

    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_page);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Registrations");
        // Enabling the home-as-up display turns the toolbar's home icon into a back arrow, whose
        // clicks arrive in onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing this activity returns to whichever screen started it, since HomeActivity
            // keeps it on the back stack.
            finish();
        }
        // Every item, the up arrow included, is still passed to the superclass so default menu
        // handling runs.
        return super.onOptionsItemSelected(item);
    }

    public void RegisterApp(View view){
        //Launch Activity
        Intent i = new Intent(this,RegApp.class);
        startActivity(i);
    }
    public void RegisterTechno(View view){
        //Launch Activity
        Intent i = new Intent(this,RegTechno.class);
        startActivity(i);
    }
    /**
     * Unlike the other handlers, this one starts no in-app screen and sends the user to an
     * external registration page through ACTION_VIEW.
     */
    public void RegisterFantac(View view){
        Intent browserIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://access.codeblix.com/register"));
        startActivity(browserIntent);
    }
    public void RegisterOmega(View view){
        Intent i = new Intent(this,RegOmega.class);
        startActivity(i);
    }
    public void RegisterPassion(View view){
        Intent i = new Intent(this,RegPassion.class);
        startActivity(i);
    }
    public void RegisterKhet(View view){
        Intent i = new Intent(this,RegKhet.class);
        startActivity(i);
    }
    public void RegisterFifa(View view){
        Intent i = new Intent(this,RegFifa.class);
        startActivity(i);
    }

    public void RegisterMini(View view){
        Intent i = new Intent(this,RegMini.class);
        startActivity(i);
    }

    public void RegisterClash(View view){
        Intent i = new Intent(this,RegClash.class);
        startActivity(i);
    }
}
