package app.ipc;

import app.futures.ResultFuture;

/**
 * A request sent to a bound service, waiting for its answer (by requestId).
 */
public class PendingRequest {
    public final int requestId;
    public final ResultFuture result = new ResultFuture();

    public PendingRequest(int requestId) {
        this.requestId = requestId;
    }

    public void fail(Exception error) {
        result.setComplete(error, null, null);
    }

    public void succeed(Object value) {
        result.setComplete(null, value, null);
    }
}
