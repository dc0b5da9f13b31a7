package rxutil;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects errors in an atomic reference until it is terminated. addError stores the first error
 * and folds later ones into a CompositeException; terminate swaps in the Terminal.terminated
 * sentinel and returns what was held, after which addError returns false.
 */
public final class ErrorHolder extends AtomicReference<Throwable> {

    /** Simple terminate by having atomically a non-addable flag. */
    public final Throwable terminate() {
        
            PreallocatedThrowable t = Terminal.terminated;
            
            Throwable ex = get();
            // Skips the write when already terminated, so a second terminate returns the sentinel
            // itself.
            if (ex != Terminal.terminated) {
                ex = getAndSet(Terminal.terminated);
            }
            return ex;
        }

    public final boolean addError(Throwable error) {
        
            PreallocatedThrowable t = Terminal.terminated;
        
            for (;;) {
            Throwable current = get();
            if (current == Terminal.terminated) {
                // terminated
                return false;
            }
            Throwable update;
            if (current == null) {
                update = error;
            } else {
                update = new io.reactivex.exceptions.CompositeException(current, error);
            }
            // A failed compare-and-set means another thread changed the value, so the loop rereads
            // and retries.
            if (compareAndSet(current, update)) {
                return true;
            }
        }
    }
}
