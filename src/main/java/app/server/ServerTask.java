package app.server;

/**
 * One piece of work for a server worker: a request and where to send the answer.
 */
public class ServerTask {
    public final Object request;
    public final Object responder;

    public ServerTask(Object request, Object responder) {
        this.request = request;
        this.responder = responder;
    }
}
