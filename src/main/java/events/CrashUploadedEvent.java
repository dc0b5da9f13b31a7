package events;

/** A crash of a session went up; crashId is the server's id (null when none came back). */
public final class CrashUploadedEvent {
    public final String sessionId;
    public final String crashId;

    public CrashUploadedEvent(String sessionId, String crashId) {
        this.sessionId = sessionId;
        this.crashId = crashId;
    }
}
