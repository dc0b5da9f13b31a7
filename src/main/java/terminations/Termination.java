package terminations;

/** An app termination recorded for upload: its session, the crash id the server gave it, and its state (2 = uploaded). */
public class Termination {
    public long id;
    public String sessionId;
    public String crashId;
    public int state;
}
