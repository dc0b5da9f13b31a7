/*
 * Stand-in for the bug-report SDK's feature-requests ripple view (the SDK is not served by a
 * registry), under its minified member names: a layout that starts a ripple at a touch point (a)
 * and then performs the click the ripple ends in (b).
 */
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class IbFrRippleView extends RelativeLayout {

    /** Where the last ripple started; -1 before any. */
    public float rippleX = -1f;
    public float rippleY = -1f;
    public boolean rippling;

    public IbFrRippleView(Context context) {
        super(context);
    }

    public IbFrRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the ripple at the event's point. */
    public void a(MotionEvent event) {
        rippleX = event.getX();
        rippleY = event.getY();
        rippling = true;
        invalidate();
    }

    /** Performs the click the ripple ends in: a long click when isLongClick, else a click. */
    public void b(boolean isLongClick) {
        rippling = false;
        if (isLongClick) {
            performLongClick();
        } else {
            performClick();
        }
    }
}
