/*
 * Gson target for the "tourList" array; null when that key is missing.
 */
package com.valrilio.goa.tourmodule.setters;

import java.util.List;

public class SetterTourLists {

    private List<TourList> tourList;

    public List<TourList> getTourList() {
        return tourList;
    }
}
