/*
 * The activity is captured at construction, so run() acts on that instance's binding, which must
 * be set by the time the runnable executes.
 */
package app.matchmaking;

import android.view.View;
import com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart.MatchmakingChartActivity;

/**
 * Runnable that hides the activity's progress view. Every type value does the
 * same thing.
 */
public final class HideViewRunnable implements Runnable {
    public final MatchmakingChartActivity activity;
    public final int type;

    public HideViewRunnable(MatchmakingChartActivity matchmakingChartActivity, int i) {
        this.type = i;
        this.activity = matchmakingChartActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Changing a View needs the main thread, so run this there, for example by posting
                // it to a view or to a Handler on the main looper.
                this.activity.binding.progressView.setVisibility(View.GONE);
                break;
            default:
                this.activity.binding.progressView.setVisibility(View.GONE);
                break;
        }
    }
}
