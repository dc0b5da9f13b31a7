/*
 * Sends a click to the retry or back handler of DailyNumerology, with the stored activity and the
 * view, depending on the id chosen when the listener is built.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

public final class DailyNumerologyClickListener implements View.OnClickListener {

    public final int id;
    public final DailyNumerology activity;

    public DailyNumerologyClickListener(DailyNumerology dailyNumerology, int id) {
        this.id = id;
        this.activity = dailyNumerology;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 retries; any other id is treated as back.
        switch (this.id) {
            case 0:
                DailyNumerology.onRetryClicked(this.activity, view);
                return;
            default:
                DailyNumerology.onBackClicked(this.activity, view);
                return;
        }
    }
}
