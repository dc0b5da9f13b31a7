/*
 * Defers a fragment call with one string; which of the two constructors is used decides which of
 * two handlers receives it.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailStringRunnable implements Runnable {
    public final LiveDetailFragment fragment;
    public final String text;
    public final int action;

    /**
     * Passing the string first selects action 0, which routes to onPusherExtendEvent.
     */
    public LiveDetailStringRunnable(String str, LiveDetailFragment liveDetailFragment) {
        action=0;
        this.text = str;
        this.fragment = liveDetailFragment;
    }

    /**
     * Passing the fragment first selects action 1, which run() handles in its default branch by
     * sending the text to onSwipeViewMessage.
     */
    public LiveDetailStringRunnable(LiveDetailFragment liveDetailFragment, String str) {
        action = 1;
        this.fragment = liveDetailFragment;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                LiveDetailFragment.onPusherExtendEvent(fragment, text);
                break;
            default:
                LiveDetailFragment.onSwipeViewMessage(fragment, text);
                break;
        }
    }
}
