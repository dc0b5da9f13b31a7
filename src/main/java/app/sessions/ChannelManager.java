package app.sessions;

import features.ActionDispatcher;
import recording.RecordingAction;

/** Restarts the bug-report capture channel (the screen recorder) once bug reporting is on again. */
public final class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    /** Stops the recorder keeping what it has, then starts it again. */
    public static void restart() {
        ActionDispatcher.getInstance().dispatch(RecordingAction.STOP_KEEP);
        ActionDispatcher.getInstance().dispatch(RecordingAction.START);
    }
}
