package capturehandling;

import java.util.LinkedHashMap;

/**
 * Handles capture events: its settings, and the saved captures that could not be attached yet
 * (id to path).
 */
public class CaptureEventHandler {
    public final Object settings;
    public final LinkedHashMap<Long, String> pendingCaptures = new LinkedHashMap<>();

    public CaptureEventHandler(Object settings) {
        this.settings = settings;
    }
}
