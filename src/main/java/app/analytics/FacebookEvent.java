package app.analytics;

/**
 * A named Facebook app event of the Yogi Mall screens (add to cart, buy now, purchase, ...); the
 * parameters travel separately with it to the reporter.
 */
public final class FacebookEvent {
    public final String name;

    public FacebookEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
