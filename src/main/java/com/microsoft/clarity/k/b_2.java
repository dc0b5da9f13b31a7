package com.microsoft.clarity.k;

import java.util.TimerTask;

import com.microsoft.clarity.q.g_2;

/**
 * A [TimerTask] that runs a task for its owner when the timer fires.
 */
public final class b_2 extends TimerTask {

    public final d_2 a;

    public b_2(d_2 owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        // Each firing builds a new task around the same owner and passes it to g_2.a.
        g_2.a(new a(a), null, null, 14);
    }
}
