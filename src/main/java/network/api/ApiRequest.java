package network.api;

import app.socket.SyncMode;

/**
 * What the HTTP request client reads of the request it sends: the URL the result stat names,
 * whether its response is logged at debug level, and which client type it goes out on.
 */
public interface ApiRequest {
    String getBaseUrl();

    boolean isEnabled();

    SyncMode getOkHttpType();
}
