package app.core.misc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.functional2.Consumer;

/**
 * Hands results of the SDK's services (such as screen captures) to the subscribers (each a
 * consumer of the result).
 */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void subscribe(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unsubscribe(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Gives a result to every subscriber that consumes results. */
    public void post(Object result) {
        for (Object subscriber : subscribers) {
            if (subscriber instanceof Consumer) {
                ((Consumer) subscriber).accept(result);
            }
        }
    }

    public List<Object> getSubscribers() {
        return subscribers;
    }
}
