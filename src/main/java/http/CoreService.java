package http;

/**
 * A request address as the response cache keys it (the full URL text).
 */
public final class CoreService {
    public final String urlString;

    public CoreService(String urlString) {
        this.urlString = urlString;
    }

    @Override
    public String toString() {
        return urlString;
    }
}
