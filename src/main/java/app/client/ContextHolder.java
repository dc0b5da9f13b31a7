package app.client;

import java.util.function.Consumer;

/**
 * Hands a request's options to the callback that waits for them, and keeps the last ones.
 */
public class ContextHolder {
    public Object lastOptions;

    @SuppressWarnings("unchecked")
    public void dispatch(Object options, Object callback) {
        this.lastOptions = options;
        if (callback instanceof Consumer) {
            ((Consumer<Object>) callback).accept(options);
        }
    }
}
