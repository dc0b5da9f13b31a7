package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The bus crash events are posted on; each subscriber gets every event posted after it subscribed. */
public final class CrashEvents {

    public interface Subscriber {
        void onEvent(Object event);
    }

    public static final CrashEvents bus = new CrashEvents();

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
