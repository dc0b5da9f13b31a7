/*
 * Defers a call that needs the host activity, an integer and the fragment, choosing among three
 * static LiveDetailFragment methods by an action code. Both constructors fill the same three
 * references and differ only in how the action is chosen.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import androidx.fragment.app.FragmentActivity;

public final class LiveDetailActivityRunnable implements Runnable {
    public final FragmentActivity activity;
    public final int value;
    public final LiveDetailFragment fragment;
    public final int action;

    /**
     * The argument order activity, int, fragment always yields action 1, the remote-video setup
     * branch.
     */
    public LiveDetailActivityRunnable(FragmentActivity fragmentActivity, int i, LiveDetailFragment liveDetailFragment) {
        action=1;
        this.activity = fragmentActivity;
        this.value = i;
        this.fragment = liveDetailFragment;
    }

    /**
     * Here the fragment comes first and the action is explicit: 0 runs onLeaveAcceptEvent, 1 runs
     * setUpRemoteVideo2, and any other value runs leaveCallWithActivity.
     */
    public LiveDetailActivityRunnable(LiveDetailFragment fragment, FragmentActivity fragmentActivity, int i, int action) {
        this.action=action;
        this.fragment = fragment;
        this.activity = fragmentActivity;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                LiveDetailFragment.onLeaveAcceptEvent(activity, value, fragment);
                break;
            case 1:
                LiveDetailFragment.setUpRemoteVideo2(activity, value, fragment);
                break;
            default:
                LiveDetailFragment.leaveCallWithActivity(activity, value, fragment);
                break;
        }
    }
}
