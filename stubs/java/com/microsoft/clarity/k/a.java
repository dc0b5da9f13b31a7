// Stand-in for Clarity's periodic step of its owner (minified a; Clarity is not served): what the
// timer task (k.b_2) runs on each firing. Records nothing.
package com.microsoft.clarity.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class a implements Function0<Unit> {
    public final d_2 a;

    public a(d_2 owner) {
        this.a = owner;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
