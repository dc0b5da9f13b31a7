package network3;

import stream.DataSink;

/**
 * The response side of one request of the async client: the client it came through (dispatcher),
 * which follows redirects with a new request, and the socket the response is read from (output),
 * closed once its body is thrown away.
 */
public class Dispatcher {
    public final com.instabug.featuresrequest.ui.custom.SharedViewBinding dispatcher;
    public DataSink output;

    public Dispatcher(com.instabug.featuresrequest.ui.custom.SharedViewBinding dispatcher) {
        this.dispatcher = dispatcher;
    }
}
