package app.http;

import app.connection.Connection2;
import app.io.ChatNowDialog;
import app.io.Source;
import app.net.HttpResponse;
import app.net.Request;
import app.net.ResponseHeaders;

/**
 * Codec for one HTTP exchange over the connection that getConnection returns; cancel aborts that
 * exchange.
 */
public interface HttpCodec {
    void cancel();

    void finishRequest();

    ChatNowDialog createRequestBody(HttpResponse response);

    void flushRequest();

    Connection2 getConnection();

    Source openResponseBody(Request request, long contentLength);

    ResponseHeaders readResponseHeaders(boolean expectContinue);

    long reportedContentLength(HttpResponse response);

    void writeRequestHeaders(Request request);
}
