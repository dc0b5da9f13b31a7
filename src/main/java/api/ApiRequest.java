package api;

import java.util.Map;

/**
 * A chat API request as the request queue sends it: besides what the command router reads, its
 * headers (a "Session-Key" header stands in for the session's own key), whether sending it marks
 * the lazy connection state pending, and whether a failure waits for a session refresh and retries.
 */
public interface ApiRequest extends request.ApiRequest {
    Map<String, String> getHeaders();

    boolean isRefreshRequired();

    boolean isRetryable();

    // The request's name as the request logs print it.
    default String requestName() {
        return getClass().getSimpleName();
    }
}
