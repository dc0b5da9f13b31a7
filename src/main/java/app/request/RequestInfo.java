package app.request;

/**
 * The request a keyed JSON response answers (see app.crash8.JsonResponseHandler).
 */
public class RequestInfo {
}
