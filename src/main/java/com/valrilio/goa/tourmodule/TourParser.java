/*
 * Turns tour-list JSON into SetterTourLists with a new Gson instance; a null response yields null.
 */
package com.valrilio.goa.tourmodule;

import com.google.gson.Gson;
import com.valrilio.goa.tourmodule.setters.SetterTourLists;

public class TourParser {

    public static SetterTourLists getToursCache(String response) {
        return new Gson().fromJson(response, SetterTourLists.class);
    }
}
