package com.microsoft.clarity.k;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.microsoft.clarity.q.g_2;

/**
 * A handler for web message callbacks that hands each message received on a
 * [WebMessagePort] to a background task, reporting failures to [I_2].
 */
public final class J_2 extends WebMessagePort.WebMessageCallback {

    public final M_2 a;
    public final A_2 b;
    public final int c;

    public J_2(
            M_2 parentCallback,
            A_2 holder,
            int position
    ) {
        this.a = parentCallback;
        this.b = holder;
        this.c = position;
    }

    @Override
    public void onMessage(WebMessagePort port, WebMessage message) {
        // The port argument is not passed on. Only the message and the three fields captured at
        // construction reach the task.
        g_2.a(
                new H_2(a, message, b, c),
                new I_2(a),
                null,
                10
        );
    }
}
