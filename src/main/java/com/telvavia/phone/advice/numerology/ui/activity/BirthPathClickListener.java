/*
 * Routes a click to one of three static handlers on NumerologyBirthPathScreen, chosen by the
 * integer fixed at construction, so one listener class can serve several views of that screen.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

public final class BirthPathClickListener implements View.OnClickListener {

    public final int id;
    public final NumerologyBirthPathScreen activity;

    public BirthPathClickListener(NumerologyBirthPathScreen numerologyBirthPathScreen, int id) {
        this.id = id;
        this.activity = numerologyBirthPathScreen;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 goes to the back handler and 1 to the init handler; any other value, not just 2,
        // opens the date-of-birth picker handler.
        switch (this.id) {
            case 0:
                NumerologyBirthPathScreen.onBackClick(this.activity, view);
                return;
            case 1:
                NumerologyBirthPathScreen.onInitClick(this.activity, view);
                return;
            default:
                NumerologyBirthPathScreen.openDobPickerClick(this.activity, view);
                return;
        }
    }
}
