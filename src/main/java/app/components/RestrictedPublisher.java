package app.components;

import app.events.Publisher;

/**
 * The publisher a component gets when it may not publish: every publish is refused.
 */
public final class RestrictedPublisher implements Publisher {
    @Override
    public void publish(Object event) {
        throw new IllegalArgumentException("Attempting to publish an undeclared event " + event + ".");
    }
}
