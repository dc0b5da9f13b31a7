package fetch;

/**
 * Defaults of a remote-config fetch (the served Firebase Remote Config settings' own): the
 * minimum interval between fetches, in seconds, is 12 hours.
 */
public final class FetchDefaults {
    public static final long MINIMUM_FETCH_INTERVAL = 43200L;

    private FetchDefaults() {
    }
}
