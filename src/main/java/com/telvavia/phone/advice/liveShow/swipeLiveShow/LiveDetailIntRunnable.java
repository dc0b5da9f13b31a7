/*
 * Defers a fragment update that takes one integer: action 0 passes it to updateUserViewCount, and
 * every other action passes it to onRemoveRemoteVideo.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailIntRunnable implements Runnable {
    public final LiveDetailFragment fragment;
    public final int value;
    public final int action;

    /**
     * The order is value, then action. Both are ints, so reversing them compiles and runs the
     * wrong branch.
     */
    public LiveDetailIntRunnable(LiveDetailFragment fragment, int value, int action) {
        this.action = action;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                LiveDetailFragment.updateUserViewCount(fragment, value);
                break;
            default:
                LiveDetailFragment.onRemoveRemoteVideo(fragment, value);
                break;
        }
    }
}
