/*
 * Runs a drawer item's handler by its menu id, then idles the main looper so that posted work,
 * such as fragment transactions, finishes before the caller asserts.
 */
package com.renravan.ashish.test;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;

/** Taps a drawer item as a person would, through the activity's NavigationView. */
final class Menu {
    static void tap(AppCompatActivity activity, int item) {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
