package app.results;

/**
 * A result that arrives later (see future.ResultListener) and that its holder can close: closing
 * cancels it when it is still pending.
 */
public class ResultListener extends future.ResultListener<Object> {
    public void close() {
        cancel();
    }
}
