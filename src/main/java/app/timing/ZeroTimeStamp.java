/*
 * Keeps whatever the base constructor stored, but all three time getters report zero.
 */
package app.timing;

public final class ZeroTimeStamp extends TimeStamp {
    public ZeroTimeStamp(final int kind) {
        super(kind);
    }

    @Override
    public final long getTimeMicros() {
        return 0;
    }

    @Override
    public final long getTime() {
        return 0;
    }

    @Override
    public final long getIntervalMicros() {
        return 0;
    }
}
