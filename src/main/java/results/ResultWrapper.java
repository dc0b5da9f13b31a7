package results;

/** The outcome of a step: tag 0 holds the value, tag 1 the exception it failed with. */
public final class ResultWrapper {
    public static final int VALUE = 0;
    public static final int FAILURE = 1;

    public final Object content;
    public final int tag;

    public ResultWrapper(Object content, int tag) {
        this.content = content;
        this.tag = tag;
    }

    public boolean isFailure() {
        return tag == FAILURE;
    }

    /** The value; a failure throws its exception (wrapped when it is checked). */
    public Object getOrThrow() {
        if (tag != FAILURE) {
            return content;
        }
        if (content instanceof RuntimeException) {
            throw (RuntimeException) content;
        }
        throw new IllegalStateException((Throwable) content);
    }
}
