/*
 * Keeps one result under the object's lock; only the first setResult call stores its value and
 * returns true.
 */
package app.tasks2;

/**
 * Completes a pending result once; later results are ignored.
 */
public final class CompletionSignal {

    private boolean complete;

    private Object result;

    public synchronized boolean setResult(Object value) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        return true;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    /**
     * Null before completion and after a stored null alike; isComplete tells them apart.
     */
    public synchronized Object getResult() {
        return result;
    }
}
