package sessions;

import io.reactivex.disposables.Disposable;

/**
 * Runs work for the length of a session: start() subscribes it (once while a subscription is
 * live), and the session's end disposes the subscription.
 */
public class SessionController {

    /** Subscribes the session's work. */
    public interface Starter {
        Disposable subscribe();
    }

    private final Starter starter;
    public Disposable subscription;

    public SessionController(Starter starter) {
        this.starter = starter;
    }

    public void start() {
        if (subscription == null || subscription.isDisposed()) {
            subscription = starter.subscribe();
        }
    }
}
