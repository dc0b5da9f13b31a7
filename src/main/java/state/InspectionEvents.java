/*
 * One shared instance hands each posted status to every subscriber, in the order they were added,
 * on the posting thread.
 */
package state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Tells subscribers how view inspections went (the status posted).
 */
public final class InspectionEvents {
    private static final InspectionEvents INSTANCE = new InspectionEvents();

    public final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    private InspectionEvents() {
    }

    public static InspectionEvents getInstance() {
        return INSTANCE;
    }

    /**
     * Iterates a snapshot of the list, so subscribing or unsubscribing during a post takes effect
     * from the next post.
     */
    public void post(Object status) {
        for (Consumer<Object> subscriber : subscribers) {
            subscriber.accept(status);
        }
    }
}
