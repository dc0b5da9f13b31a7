/*
 * A click listener that passes each click and its view to one of three static
 * DailyHoroscopeDetails methods, chosen by the index fixed at construction.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails;

import android.view.View;

// Forwards the click to the details screen handler selected by index
public final /* synthetic */ class DailyHoroscopeDetailsClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ DailyHoroscopeDetails details;

    public /* synthetic */ DailyHoroscopeDetailsClickListener(DailyHoroscopeDetails dailyHoroscopeDetails, int n) {
        this.index = n;
        this.details = dailyHoroscopeDetails;
    }

    public final void onClick(View view) {
        // Index 1 calls D; index 0 falls through its empty case to the E call below; any other
        // value, such as 2, calls G.
        switch (this.index) {
            default: {
                DailyHoroscopeDetails.G(this.details, view);
                return;
            }
            case 1: {
                DailyHoroscopeDetails.D(this.details, view);
                return;
            }
            case 0: 
        }
        DailyHoroscopeDetails.E(this.details, view);
    }
}
