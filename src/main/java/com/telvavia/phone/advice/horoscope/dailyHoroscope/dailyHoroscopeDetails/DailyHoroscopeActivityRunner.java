/*
 * A Runnable that, when run, calls exactly one static method of DailyHoroscopeActivity, chosen by
 * the index fixed at construction, and passes it the stored activity.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails;

// Runs the activity callback selected by index
public final /* synthetic */ class DailyHoroscopeActivityRunner implements Runnable {
    /**
     * Indices 0 to 11 each select a different method; any other value, negative or above 11,
     * selects Q through the default branch.
     */
    public final /* synthetic */ int index;
    /**
     * Passed unchanged as the only argument to whichever method is chosen.
     */
    public final /* synthetic */ DailyHoroscopeActivity activity;

    public /* synthetic */ DailyHoroscopeActivityRunner(DailyHoroscopeActivity dailyHoroscopeActivity, int n) {
        this.index = n;
        this.activity = dailyHoroscopeActivity;
    }

    @Override
    public final void run() {
        // Example: index 3 calls H and returns; index 12 calls Q.
        switch (this.index) {
            default: {
                DailyHoroscopeActivity.Q(this.activity);
                return;
            }
            case 11: {
                DailyHoroscopeActivity.F(this.activity);
                return;
            }
            case 10: {
                DailyHoroscopeActivity.D(this.activity);
                return;
            }
            case 9: {
                DailyHoroscopeActivity.K(this.activity);
                return;
            }
            case 8: {
                DailyHoroscopeActivity.O(this.activity);
                return;
            }
            case 7: {
                DailyHoroscopeActivity.P(this.activity);
                return;
            }
            case 6: {
                DailyHoroscopeActivity.E(this.activity);
                return;
            }
            case 5: {
                DailyHoroscopeActivity.J(this.activity);
                return;
            }
            case 4: {
                DailyHoroscopeActivity.L(this.activity);
                return;
            }
            case 3: {
                DailyHoroscopeActivity.H(this.activity);
                return;
            }
            case 2: {
                DailyHoroscopeActivity.M(this.activity);
                return;
            }
            case 1: {
                DailyHoroscopeActivity.G(this.activity);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the N call below; every
            // other branch returns before that point.
            case 0: 
        }
        DailyHoroscopeActivity.N(this.activity);
    }
}
