/*
 * One object serves as both the reject-timer and the item click listener, carrying an integer
 * captured at construction into whichever callback fires.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import com.telvavia.phone.advice.liveShow.interfaces.DialogItemCLickListener;
import com.telvavia.phone.advice.liveShow.interfaces.DialogRejectTimerCLickListener;

// Optimized lambda for LiveDetailFragment
public final class LiveDetailDialogListener implements DialogRejectTimerCLickListener, DialogItemCLickListener {
    public final LiveDetailFragment fragment;
    public final int value;

    public LiveDetailDialogListener(LiveDetailFragment fragment, int value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onButtonClick(int value) {
        // The parameter shadows the field. this.value is the captured number and value is the one
        // the dialog supplies, so swapping them reverses the arguments.
        LiveDetailFragment.onLeaveAcceptResult(fragment, this.value, value);
    }

    @Override
    public void onButtonClick(boolean z) {
        LiveDetailFragment.onLeaveCallResult(fragment, value, z);
    }
}
