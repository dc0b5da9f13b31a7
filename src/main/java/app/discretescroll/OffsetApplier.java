package app.discretescroll;

/**
 * The direction of a discrete scroll: applyTo turns a distance into a signed offset (START goes
 * back, END goes forward).
 */
public enum OffsetApplier {
    START {
        @Override
        public int applyTo(int distance) {
            return -distance;
        }
    },
    END {
        @Override
        public int applyTo(int distance) {
            return distance;
        }
    };

    public abstract int applyTo(int distance);

    /** The direction of a scroll delta (negative goes back). */
    public static OffsetApplier fromDelta(int delta) {
        return delta > 0 ? END : START;
    }
}
