package tiles;

/**
 * How a chart tile was loaded: from where (its source) and how long it took, in milliseconds.
 */
public final class ChartResult {
    public final String source;
    public final long loadTimeMillis;

    public ChartResult(String source, long loadTimeMillis) {
        this.source = source;
        this.loadTimeMillis = loadTimeMillis;
    }
}
