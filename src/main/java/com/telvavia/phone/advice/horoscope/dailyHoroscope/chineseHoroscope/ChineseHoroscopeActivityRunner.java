/*
 * A Runnable that, when run, calls exactly one static method of ChineseHoroscopeActivity, chosen
 * by the index fixed at construction, and passes it the stored activity.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope;

// Runs the activity callback selected by index
public final /* synthetic */ class ChineseHoroscopeActivityRunner implements Runnable {
    /**
     * Indices 0 to 11 each select a different method; any other value, negative or above 11,
     * selects N through the default branch.
     */
    public final /* synthetic */ int index;
    /**
     * Passed unchanged as the only argument to whichever method is chosen.
     */
    public final /* synthetic */ ChineseHoroscopeActivity activity;

    public /* synthetic */ ChineseHoroscopeActivityRunner(ChineseHoroscopeActivity chineseHoroscopeActivity, int n) {
        this.index = n;
        this.activity = chineseHoroscopeActivity;
    }

    @Override
    public final void run() {
        // Example: index 3 calls O and returns; index 12 calls N.
        switch (this.index) {
            default: {
                ChineseHoroscopeActivity.N(this.activity);
                return;
            }
            case 11: {
                ChineseHoroscopeActivity.P(this.activity);
                return;
            }
            case 10: {
                ChineseHoroscopeActivity.E(this.activity);
                return;
            }
            case 9: {
                ChineseHoroscopeActivity.I(this.activity);
                return;
            }
            case 8: {
                ChineseHoroscopeActivity.L(this.activity);
                return;
            }
            case 7: {
                ChineseHoroscopeActivity.M(this.activity);
                return;
            }
            case 6: {
                ChineseHoroscopeActivity.Q(this.activity);
                return;
            }
            case 5: {
                ChineseHoroscopeActivity.D(this.activity);
                return;
            }
            case 4: {
                ChineseHoroscopeActivity.F(this.activity);
                return;
            }
            case 3: {
                ChineseHoroscopeActivity.O(this.activity);
                return;
            }
            case 2: {
                ChineseHoroscopeActivity.K(this.activity);
                return;
            }
            case 1: {
                ChineseHoroscopeActivity.J(this.activity);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the G call below; every
            // other branch returns before that point.
            case 0: 
        }
        ChineseHoroscopeActivity.G(this.activity);
    }
}
