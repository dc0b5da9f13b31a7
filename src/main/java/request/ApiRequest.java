package request;

import java.util.Map;

import app.participant.User;
import app.socket.SyncMode;

/**
 * A chat API request as the command router sends it: its URL, the user it needs, its own headers,
 * whether it carries the session key, and on which client type it goes out.
 */
public interface ApiRequest extends network.api.ApiRequest {
    String getUrl();

    User getCurrentUser();

    boolean isCurrentUserRequired();

    Map<String, String> getCustomHeader();

    boolean isSessionKeyRequired();

    @Override
    SyncMode getOkHttpType();

    boolean isForegroundRequest();

    boolean isLogEnabled();

    boolean isRetryEnabled();

    /** The request client names the request by its URL. */
    @Override
    default String getBaseUrl() {
        return getUrl();
    }

    /** The request client logs the response when the request asks for logging. */
    @Override
    default boolean isEnabled() {
        return isLogEnabled();
    }
}
