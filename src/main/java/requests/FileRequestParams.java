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
public interface FileRequestParams extends api.ApiRequest, request.FileRequestParams {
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

    // As the request queue sends it: a POST of its body to its endpoint, with its own flags
    @Override
    default String getUrl() {
        return getEndpoint();
    }

    @Override
    default RequestBody getRequestBody() {
        return toRequestBody();
    }

    @Override
    default User getCurrentUser() {
        return getResponseHandler();
    }

    @Override
    default boolean isCurrentUserRequired() {
        return false;
    }

    @Override
    default Map<String, String> getCustomHeader() {
        return getHeaders();
    }

    @Override
    default boolean isSessionKeyRequired() {
        return isAuthenticated();
    }

    @Override
    default SyncMode getOkHttpType() {
        return getPriority();
    }

    @Override
    default boolean isForegroundRequest() {
        return false;
    }

    @Override
    default boolean isLogEnabled() {
        return isLogged();
    }

    @Override
    default boolean isRetryEnabled() {
        return shouldRetry();
    }

    @Override
    default boolean isRefreshRequired() {
        return false;
    }

    @Override
    default boolean isRetryable() {
        return shouldRetry();
    }
}
