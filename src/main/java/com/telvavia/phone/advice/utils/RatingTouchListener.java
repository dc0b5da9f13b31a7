/*
 * Kotlin function callback for touch events on a rating bar held in an AppHelper's secondary
 * field; it forwards the final rating to a RatingChangedListener.
 */
package com.telvavia.phone.advice.utils;

import android.view.MotionEvent;

import app.support2.AppHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RatingTouchListener implements Function1<MotionEvent, Unit> {
    public final AppHelper ratingBarHolder;
    public final RatingChangedListener ratingChangeListener;

    public RatingTouchListener(RatingChangedListener ratingChangeListener, AppHelper ratingBarHolder) {
        this.ratingChangeListener = ratingChangeListener;
        this.ratingBarHolder = ratingBarHolder;
    }

    @Override
    public Unit invoke(MotionEvent event) {
        final int action = event.getAction();
        // The rating is reported only when the finger lifts, passed with fromUser true, and the
        // shared snackbar is then dismissed.
        if (action == MotionEvent.ACTION_UP) {
            // The secondary view must be a KanhiyaRatingBar, or the cast throws
            // ClassCastException.
            KanhiyaRatingBar ratingBar = (KanhiyaRatingBar) ratingBarHolder.secondary;
            ratingChangeListener.onRatingChanged(ratingBar, ratingBar.getRating(), true);
            // UiHelper.snackbar is a shared static and must already be set when the finger lifts.
            UiHelper.snackbar.dismiss();
        }
        return null;
    }
}
