/*
 * Dispatches clicks from NumerologyMainScreen views to four static handlers on that class,
 * choosing by the id fixed in the constructor and passing along the stored activity and the
 * clicked view.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

public final class MainScreenClickListener implements View.OnClickListener {

    public final int id;
    public final NumerologyMainScreen activity;

    public MainScreenClickListener(NumerologyMainScreen numerologyMainScreen, int id) {
        this.id = id;
        this.activity = numerologyMainScreen;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0, 1 and 2 map to back, init and read-more; 3, or any other unmatched value, goes to
        // the bottom date-of-birth handler.
        switch (this.id) {
            case 0:
                NumerologyMainScreen.onBackClicked(this.activity, view);
                return;
            case 1:
                NumerologyMainScreen.onInitClicked(this.activity, view);
                return;
            case 2:
                NumerologyMainScreen.onReadMoreClicked(this.activity, view);
                return;
            default:
                NumerologyMainScreen.onBottomDOBClicked(this.activity, view);
                return;
        }
    }
}
