package com.telvavia.phone.advice.liveShow.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click arriving within {@link #MIN_CLICK_INTERVAL} ms of the
 * previous accepted one, so a double tap opens a screen or sends a request only once.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 600L;

    private long lastClickTime = 0L;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    /**
     * The listener itself when it already filters repeats, else one that passes only single
     * clicks on to it.
     */
    public static View.OnClickListener wrap(final View.OnClickListener listener) {
        if (listener instanceof OnSingleClickListener) {
            return listener;
        }
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onClick(v);
            }
        };
    }
}
