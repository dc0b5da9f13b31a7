/*
 * Routes a click to one of five static handlers on ZodiacSignDetailsActivity, passing both the
 * stored activity and the clicked view. The id given at construction picks the handler, so
 * instances with different ids send clicks on their views to different handlers.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign;

import android.view.View;

/**
 * Forwards a click to one of the activity's click handlers, chosen by {@link #listenerId}.
 */
public final class ZodiacSignDetailsClickListener implements View.OnClickListener {


    /**
     * Values 0 to 3 map to the first four handlers, and every other value goes to
     * onFifthViewClick.
     */
    public final int listenerId;
    public final ZodiacSignDetailsActivity activity;

    public ZodiacSignDetailsClickListener(ZodiacSignDetailsActivity zodiacSignDetailsActivity, int listenerId) {
        this.listenerId = listenerId;
        this.activity = zodiacSignDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int listenerId = this.listenerId;
        ZodiacSignDetailsActivity zodiacSignDetailsActivity = this.activity;
        switch (listenerId) {
            case 0:
                ZodiacSignDetailsActivity.onFirstViewClick(zodiacSignDetailsActivity, view);
                return;
            case 1:
                ZodiacSignDetailsActivity.onSecondViewClick(zodiacSignDetailsActivity, view);
                return;
            case 2:
                ZodiacSignDetailsActivity.onThirdViewClick(zodiacSignDetailsActivity, view);
                return;
            case 3:
                ZodiacSignDetailsActivity.onFourthViewClick(zodiacSignDetailsActivity, view);
                return;
            default:
                // Ids such as 4, 7 or -2 all reach this handler.
                ZodiacSignDetailsActivity.onFifthViewClick(zodiacSignDetailsActivity, view);
                return;
        }
    }
}
