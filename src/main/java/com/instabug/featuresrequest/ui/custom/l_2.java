package com.instabug.featuresrequest.ui.custom;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The message bar at the bottom of the feature-request screens. c(event) dismisses it for the
 * given reason (3 when the user lifts a finger off it); d() slides it out and hides it.
 */
public class l_2 {
    public static final FastOutSlowInInterpolator f = new FastOutSlowInInterpolator();

    public final View view;
    /** Why the bar was last dismissed, or -1 while it shows. */
    public int dismissEvent = -1;

    public l_2(View view) {
        this.view = view;
    }

    public void c(int event) {
        if (dismissEvent != -1) {
            return;
        }
        dismissEvent = event;
        d();
    }

    public void d() {
        view.animate()
                .translationY(view.getHeight())
                .setInterpolator(f)
                .setDuration(250)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
