/*
 * Shows a fixed page by inflating fragment_pc; it holds no state and handles no input, so
 * everything on screen comes from that layout resource.
 */
package com.renravan.ashish.test.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renravan.ashish.test.R;

/**
 * Static page about Brain Teasers (quiz and coding) events.
 * Fragments are recreated by the framework through this constructor, so it must stay public and
 * take no arguments.
 */
public class PC extends Fragment {

    /**
     * With no fields to restore, a fragment recreated through this constructor rebuilds the page
     * from the layout alone.
     */
    public PC() {
        // Required empty public constructor
    }

    /**
     * Passing false makes the inflater use container only for layout params, because the fragment
     * manager attaches the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pc, container, false);
    }
}
