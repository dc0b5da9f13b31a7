package com.telvavia.phone.advice.adapters;

import android.view.MotionEvent;
import android.view.View;

/**
 * Kinds 0 to 3 consume every touch, so the view does not react to it. Any other kind requests
 * focus and lets the touch continue.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public final int kind;

    public FocusTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                {
                    int state = AudioViewHolder2.DEFAULT_STATE;
                    // Consume the touch event
                    return true;
                }
            case 1:
                {
                    int state = MediaTimerViewHolder.STATE_IDLE;
                    // Consume the touch event
                    return true;
                }
            case 2:
                {
                    int state = AudioViewHolder.STATE_IDLE;
                    // Consume the touch event
                    return true;
                }
            case 3:
                {
                    int state = PlayerViewHolder.STATE_IDLE;
                    // Consume the touch event
                    return true;
                }
            default:
                // Give the touched view focus
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                // Return false to allow further processing of the touch event
                return false;
        }
    }
}
