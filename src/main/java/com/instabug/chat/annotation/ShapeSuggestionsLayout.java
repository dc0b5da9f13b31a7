package com.instabug.chat.annotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of shape suggestions shown over an annotation while the user draws; a() hides it and
 * drops the suggestions.
 */
public class ShapeSuggestionsLayout extends LinearLayout {

    public ShapeSuggestionsLayout(Context context) {
        super(context);
    }

    public ShapeSuggestionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the suggestions and removes them. */
    public void a() {
        setVisibility(View.INVISIBLE);
        removeAllViews();
    }
}
