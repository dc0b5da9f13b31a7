/*
 * Passes a view's touch events to a static handler on the object that owns the view, so one
 * listener class can serve more than one screen. Type 0 goes to Pinview and any other value to
 * FeedbackBottomSheetDialogFragment, with target cast to that class on each touch, so type and
 * target must be created as a matching pair.
 */
package com.telvavia.phone.advice.baseCode.utils;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment;

public final class DispatchingTouchListener implements View.OnTouchListener {
    public final int type;
    public final KeyEvent.Callback target;

    public DispatchingTouchListener(KeyEvent.Callback keyEventCallback, int type) {
        this.type = type;
        this.target = keyEventCallback;
    }

    // The type chooses which owner's touch handler receives the event.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.type) {
            case 0:
                return Pinview.handleTouch((Pinview) this.target, v, event);
            default:
                return FeedbackBottomSheetDialogFragment.handleTouch((FeedbackBottomSheetDialogFragment) this.target, v, event);
        }
    }
}
