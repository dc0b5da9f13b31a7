/*
 * A click listener that passes each click and its view to one of three static
 * ChineseHoroscopeActivityDetails methods, chosen by the index fixed at construction.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope;

import android.view.View;

// Forwards the click to the details screen handler selected by index
public final /* synthetic */ class ChineseHoroscopeDetailsClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ ChineseHoroscopeActivityDetails details;

    public /* synthetic */ ChineseHoroscopeDetailsClickListener(ChineseHoroscopeActivityDetails details, int n) {
        this.index = n;
        this.details = details;
    }

    public final void onClick(View view) {
        // Index 1 calls F; index 0 falls through its empty case to the E call below; any other
        // value, such as 2, calls H.
        switch (this.index) {
            default: {
                ChineseHoroscopeActivityDetails.H(this.details, view);
                return;
            }
            case 1: {
                ChineseHoroscopeActivityDetails.F(this.details, view);
                return;
            }
            case 0: 
        }
        ChineseHoroscopeActivityDetails.E(this.details, view);
    }
}
