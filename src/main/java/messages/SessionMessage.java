package messages;

/**
 * A message that arrived in a session (its type and body).
 */
public class SessionMessage {
    public final String type;
    public final String body;

    public SessionMessage(String type, String body) {
        this.type = type;
        this.body = body;
    }
}
