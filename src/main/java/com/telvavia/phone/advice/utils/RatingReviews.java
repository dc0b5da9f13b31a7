package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Review summary block of the review list screen: a vertical column that holds the per-star
 * rating bars.
 */
public class RatingReviews extends LinearLayout {

    public RatingReviews(Context context) {
        this(context, null);
    }

    public RatingReviews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
