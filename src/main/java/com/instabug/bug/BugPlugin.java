package com.instabug.bug;

import com.instabug.library.core.plugin.a;

/**
 * The bug reporting plugin: whether bug reporting runs (state 1) or is stopped (state 0), as
 * proactive reporting and the feature's switch set it.
 */
public class BugPlugin extends a {
    public static final int STATE_STOPPED = 0;
    public static final int STATE_RUNNING = 1;

    private volatile int state = STATE_RUNNING;

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
