package requests;

import java.util.Map;

import app.participant.User;
import app.socket.SyncMode;
import okhttp3.RequestBody;

/**
 * A statistics request that the request queue sends: its endpoint and body, its headers, how it is
 * sent (compressed, retried, authenticated, logged, cacheable, its priority) and the user whose
 * response it handles.
 */
public interface FileRequestParams {
    String getEndpoint();

    RequestBody toRequestBody();

    Map getHeaders();

    boolean shouldCompress();

    boolean shouldRetry();

    boolean isAuthenticated();

    boolean isLogged();

    boolean isCacheable();

    SyncMode getPriority();

    User getResponseHandler();
}
