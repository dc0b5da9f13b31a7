package network.api;

import java.util.Map;

import app.participant.User;

/**
 * A request the HTTP client builds from parts: its headers, body params and query params, whether
 * it goes secure, as multipart, may be retried or cached, and the user it is cached for.
 */
public interface QueryParams extends ApiRequest {
    Map<String, String> getHeaders();

    Map<String, Object> getParams();

    boolean isSecure();

    Map<String, String> getQueryParams();

    boolean isMultipart();

    User getCache();

    boolean isRetryable();

    boolean isCacheable();
}
