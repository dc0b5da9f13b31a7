package com.instabug.featuresrequest.ui.custom;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The message bar at the bottom of the feature-request screens. dismiss(event) dismisses it for the
 * given reason (3 when the user lifts a finger off it); slideOut() slides it out and hides it.
 */
public class MessageBar {
    public static final FastOutSlowInInterpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    public final View view;
    /** Why the bar was last dismissed, or -1 while it shows. */
    public int dismissEvent = -1;

    public MessageBar(View view) {
        this.view = view;
    }

    public void dismiss(int event) {
        if (dismissEvent != -1) {
            return;
        }
        dismissEvent = event;
        slideOut();
    }

    public void slideOut() {
        view.animate()
                .translationY(view.getHeight())
                .setInterpolator(INTERPOLATOR)
                .setDuration(250)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
