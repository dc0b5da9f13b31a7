package variables;

import app.holder.SwitchingHolder;

/** A value read when needed: the closeable its holder keeps. */
public final class DynamicValue {
    private final SwitchingHolder holder;

    public DynamicValue(SwitchingHolder holder) {
        this.holder = holder;
    }

    public Object get() {
        return holder.primary;
    }
}
