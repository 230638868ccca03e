/*
 * Lazily created, process-wide holder for the preferred city and the list of tour.TourList items.
 * Both stay null until set, and the list is kept as the caller passed it. Only the city can be
 * read back here; the list has just a setter.
 */
package com.valrilio.goa.tourmodule;

import com.valrilio.goa.tourmodule.setters.SetterPrefferdCity;
import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

public class TourModel {

    private static TourModel instance;
    private SetterPrefferdCity currentPrefferCity;
    private ArrayList<TourList> listTourList;

    public static TourModel getInstance() {
        if (instance == null) {
            instance = new TourModel();
        }
        return instance;
    }

    public SetterPrefferdCity getCurrentPrefferCity() {
        return currentPrefferCity;
    }

    public void setCurrentPrefferCity(SetterPrefferdCity currentPrefferCity) {
        this.currentPrefferCity = currentPrefferCity;
    }

    public void setListTourList(ArrayList<TourList> listTourList) {
        this.listTourList = listTourList;
    }
}
