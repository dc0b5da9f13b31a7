package recording;

import trimming.TrimMode;

/**
 * The screen capture's recording state: what a running screen recording does with its file when it
 * is stopped (set to keep it before a screenshot is taken through MediaProjection).
 */
public final class Capture {
    private static final Capture INSTANCE = new Capture();

    private volatile TrimMode trimMode = TrimMode.NONE;

    private Capture() {
    }

    public static Capture getInstance() {
        return INSTANCE;
    }

    public void setTrimMode(TrimMode trimMode) {
        this.trimMode = trimMode;
    }
}
