/*
 * Declares what an HTTP codec provides for one exchange on a connection: writing request headers
 * and body, flushing or finishing the request, reading response headers, length and body, and
 * cancelling.
 */
package app.http;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface HttpCodec {
    void cancel();

    void finishRequest();

    Sink createRequestBody(Request request, long contentLength);

    void flushRequest();

    RealConnection getConnection();

    Source openResponseBody(Response response);

    Response.Builder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response response);

    void writeRequestHeaders(Request request);
}
