package callorigin;

/**
 * Where a chain of completions started: completing a result from inside another completion
 * passes the origin along, so the chain can tell it is being completed re-entrantly.
 */
public final class CallOrigin {
    public final Thread thread = Thread.currentThread();
    public int depth;
}
