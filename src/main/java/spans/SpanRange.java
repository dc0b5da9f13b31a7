package spans;

/**
 * A span of a text with where it starts and ends and its flags, as read before the text changes,
 * so it can be set again on the same range.
 */
public final class SpanRange {
    public final Object what;
    public final int start;
    public final int end;
    public final int flags;

    public SpanRange(Object what, int start, int end, int flags) {
        this.what = what;
        this.start = start;
        this.end = end;
        this.flags = flags;
    }
}
