package httpresults;

/** The status code and body text of an HTTP reply. */
public final class HttpResult {
    public final int code;
    public final String body;

    public HttpResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
