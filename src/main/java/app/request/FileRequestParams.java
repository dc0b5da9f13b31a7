package app.request;

import java.util.Map;

import app.participant.User;
import app.socket.SyncMode;
import okhttp3.RequestBody;

/**
 * A chat API request that the request queue sends: its URL and body, the user it is made for, its
 * headers and how it is sent (authenticated, with a session token, refreshable, cacheable, its
 * priority).
 */
public interface FileRequestParams {
    RequestBody buildRequestBody();

    User getCurrentUser();

    String getSessionUrl();

    Map<String, String> getHeaders();

    boolean isAuthenticated();

    boolean isAnonymous();

    boolean isRefreshable();

    boolean isTokenRequired();

    boolean isCacheable();

    SyncMode getPriority();
}
