package com.valrilio.goa.font;

import android.graphics.Typeface;
import android.widget.TextView;

public class Fonts {

    private static Fonts instance;

    public static Fonts getInstance() {
        if (instance == null) {
            instance = new Fonts();
        }
        return instance;
    }

    /**
     * Style is a Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic.
     */
    public void setTextViewFont(TextView textView, int style) {
        // Uses the default font family, so only the style changes and any earlier typeface is
        // replaced.
        textView.setTypeface(Typeface.defaultFromStyle(style));
    }
}
