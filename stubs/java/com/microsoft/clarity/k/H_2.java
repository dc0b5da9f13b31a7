// Stand-in for Clarity's web message step (minified H_2; Clarity is not served): takes one message
// of a web view's port for its bridge. Records nothing.
package com.microsoft.clarity.k;

import android.webkit.WebMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class H_2 implements Function0<Unit> {
    public final M_2 a;
    public final WebMessage b;
    public final A_2 c;
    public final int d;

    public H_2(M_2 bridge, WebMessage message, A_2 holder, int position) {
        this.a = bridge;
        this.b = message;
        this.c = holder;
        this.d = position;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
