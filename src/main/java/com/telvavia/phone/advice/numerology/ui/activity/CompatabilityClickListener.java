/*
 * Forwards a click to one of three static handlers on NumerologyCompatability, passing the stored
 * activity and the clicked view, with the handler chosen by the id fixed at construction.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

public final class CompatabilityClickListener implements View.OnClickListener {

    public final int id;
    public final NumerologyCompatability activity;

    public CompatabilityClickListener(NumerologyCompatability numerologyCompatability, int id) {
        this.id = id;
        this.activity = numerologyCompatability;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 calls onInitClick and 1 calls onBackButtonClick; every other id, including negative
        // ones, calls onCheckDobClick.
        switch (this.id) {
            case 0:
                NumerologyCompatability.onInitClick(this.activity, view);
                return;
            case 1:
                NumerologyCompatability.onBackButtonClick(this.activity, view);
                return;
            default:
                NumerologyCompatability.onCheckDobClick(this.activity, view);
                return;
        }
    }
}
