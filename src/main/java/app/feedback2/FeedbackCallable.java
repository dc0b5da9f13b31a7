package app.feedback2;

import java.util.concurrent.Callable;

/**
 * The result of a non-fatal report that was not sent (kind 4: refused or failed): there is no
 * value to wait for, so it completes with null at once.
 */
public final class FeedbackCallable implements Callable<Object> {
    public final int kind;

    public FeedbackCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
