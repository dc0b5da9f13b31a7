/*
 * Routes a click to the retry or back handler of YearlyNumerology, passing the stored activity and
 * the view, according to the id chosen at construction.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

import android.view.View;

public final class YearlyClickListener implements View.OnClickListener {

    public final int id;
    public final YearlyNumerology activity;

    public YearlyClickListener(YearlyNumerology yearlyNumerology, int id) {
        this.id = id;
        this.activity = yearlyNumerology;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 retries; every other id goes back.
        switch (this.id) {
            case 0:
                YearlyNumerology.onRetryButtonClick(this.activity, view);
                return;
            default:
                YearlyNumerology.onBackButtonClick(this.activity, view);
                return;
        }
    }
}
