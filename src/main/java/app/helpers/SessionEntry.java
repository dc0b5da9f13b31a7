package app.helpers;

/**
 * One registered download session and its last known state.
 */
public final class SessionEntry {

    /**
     * The session's state; status 6 means the session is still waiting.
     */
    public static final class State {
        public int status;

        public State(int status) {
            this.status = status;
        }
    }

    public final int sessionId;

    public final State state;

    public SessionEntry(int sessionId, int status) {
        this.sessionId = sessionId;
        this.state = new State(status);
    }
}
