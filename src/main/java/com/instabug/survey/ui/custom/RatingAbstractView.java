package com.instabug.survey.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The survey's star rating bar: the framework RatingBar, telling its OnRatingPickedListener of each new rating.
 * c sets a rating, telling the listener only when asked to.
 */
public class RatingAbstractView extends RatingBar {
    private OnRatingPickedListener listener;
    private boolean quiet;

    public RatingAbstractView(Context context) {
        super(context);
    }

    public RatingAbstractView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingPickedListener listener) {
        this.listener = listener;
        super.setOnRatingBarChangeListener(listener == null ? null : (bar, rating, fromUser) -> {
            if (!quiet) {
                listener.i(rating);
            }
        });
    }

    public void c(float rating, boolean notify) {
        quiet = !notify;
        try {
            setRating(rating);
        } finally {
            quiet = false;
        }
    }
}
