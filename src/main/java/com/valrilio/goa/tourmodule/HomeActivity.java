/*
 * Hosts the tour home fragment as the whole content view. The fragment is added only on first
 * creation: after re-creation the fragment manager restores it, and adding it again would make a
 * duplicate.
 */
package com.valrilio.goa.tourmodule;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragmentTour()).commit();
        }
    }
}
