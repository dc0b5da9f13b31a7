/*
 * Routes a click to the refresh or back handler of WeeklyNumerology, passing the stored activity
 * and the view, according to the id chosen at construction.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

public final class WeeklyClickListener implements View.OnClickListener {

    public final int id;
    public final WeeklyNumerology activity;

    public WeeklyClickListener(WeeklyNumerology weeklyNumerology, int id) {
        this.id = id;
        this.activity = weeklyNumerology;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 refreshes; every other id goes back.
        switch (this.id) {
            case 0:
                WeeklyNumerology.onRefreshClick(this.activity, view);
                return;
            default:
                WeeklyNumerology.onBackClick(this.activity, view);
                return;
        }
    }
}
