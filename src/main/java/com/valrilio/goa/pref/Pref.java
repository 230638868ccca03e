/*
 * Reads the app's private "pref" SharedPreferences file. Every getInstance call builds a new
 * wrapper, and getToken returns "" when no token is stored.
 */
package com.valrilio.goa.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

    private SharedPreferences preferences;

    private Pref(Context context) {
        preferences = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    public static Pref getInstance(Context context) {
        return new Pref(context);
    }

    public String getToken() {
        return preferences.getString("token", "");
    }
}
