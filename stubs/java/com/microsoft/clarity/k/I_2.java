// Stand-in for Clarity's web message failure step (minified I_2; Clarity is not served): gets the
// failure of a message step for its bridge. Records nothing.
package com.microsoft.clarity.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class I_2 implements Function1<Object, Unit> {
    public final M_2 a;

    public I_2(M_2 bridge) {
        this.a = bridge;
    }

    @Override
    public Unit invoke(Object failure) {
        return Unit.INSTANCE;
    }
}
