/*
 * Stores a fragment, its host activity and an action code, and runs nothing until run() is called.
 * At that point the code picks which of seven static LiveDetailFragment methods receives the
 * stored fragment and activity.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import androidx.fragment.app.FragmentActivity;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailActionRunnable implements Runnable {
    public final int action;
    public final LiveDetailFragment fragment;
    public final FragmentActivity activity;

    public LiveDetailActionRunnable(FragmentActivity activity, int action, LiveDetailFragment fragment) {
        this.action = action;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                LiveDetailFragment.makeCurrentUserAsCoHost2(fragment, activity);
                break;
            case 1:
                LiveDetailFragment.onReceiveKickListener2(fragment, activity);
                break;
            case 2:
                LiveDetailFragment.notifyCallEnded(fragment, activity);
                break;
            case 3:
                LiveDetailFragment.onCallRequestTimeout(fragment, activity);
                break;
            case 4:
                LiveDetailFragment.handleActivityAction(fragment, activity);
                break;
            case 5:
                LiveDetailFragment.freeUserName2(fragment, activity);
                break;
            // Codes 0 through 5 have explicit cases. Every other value, such as 6 or -1, lands
            // here and calls onCoHostSummaryReady.
            default:
                LiveDetailFragment.onCoHostSummaryReady(fragment, activity);
                break;
        }
    }
}
