package app.recording;

/** The report's screen recording session, one at a time: recording is true while one runs. */
public final class RecordingSession {
    private static final RecordingSession INSTANCE = new RecordingSession();

    public volatile boolean recording;

    public static RecordingSession getInstance() {
        return INSTANCE;
    }
}
