package app.events;

/**
 * Publishes events to the components that subscribed to their type.
 */
public interface Publisher {
    void publish(Object event);
}
