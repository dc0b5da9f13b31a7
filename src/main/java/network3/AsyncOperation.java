package network3;

/**
 * An operation whose outcome is reported later: done once it failed or succeeded.
 */
public class AsyncOperation {
    public volatile boolean done;
    public volatile Exception error;
    public volatile Object result;

    public synchronized boolean fail(Exception e) {
        if (done) {
            return false;
        }
        done = true;
        error = e;
        return true;
    }

    public synchronized boolean succeed(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }
}
