package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import threads.NamedThreadFactory;

/** Executors whose threads carry a name prefix. */
public final class ExecutorFactory {
    private ExecutorFactory() {
    }

    /** One worker thread named after the prefix; description says how it was made (for logs). */
    public static ExecutorService newSingleThreadExecutor(String threadNamePrefix, String description) {
        return Executors.newSingleThreadExecutor(new NamedThreadFactory(threadNamePrefix, 1));
    }
}
