/*
 * ArrayAdapter over tour.TourList rows that uses the platform's two-line list item layout.
 */
package com.valrilio.goa.tourmodule.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valrilio.goa.tourmodule.setters.tour.TourList;

import java.util.ArrayList;

/**
 * Shows each tour's name, and its duration and price below.
 */
public class AdapterHomeTourList extends ArrayAdapter<TourList> {

    public AdapterHomeTourList(Context context, ArrayList<TourList> listTourList) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, listTourList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view inflates or reuses the row and fills text1 from toString(); the next lines
        // overwrite both text views.
        View view = super.getView(position, convertView, parent);
        // Line two joins the duration and the price. For example, "2 Nights" and 8999.0 give "2
        // Nights - 8999.0", and a null price prints as "null".
        TourList tourList = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(tourList.getTourName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(tourList.getDuration() + " - " + tourList.getFinalAdultAmount());
        return view;
    }
}
