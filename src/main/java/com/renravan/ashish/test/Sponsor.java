/*
 * Displays the sponsors layout under a toolbar titled Sponsors, with the Up arrow as its only
 * action.
 */
package com.renravan.ashish.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * Static page thanking the fest's sponsors. Up finishes it, returning to the activity that opened
 * it.
 */
public class Sponsor extends AppCompatActivity {

    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Sponsors");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow arrives as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the activity below in the back stack. The base class still
            // receives the item afterwards, and its result is what gets returned.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
