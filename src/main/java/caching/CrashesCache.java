package caching;

/** The cached crash list; invalidate makes the next read load it again. */
public final class CrashesCache {
    public static final CrashesCache shared = new CrashesCache();

    private volatile boolean valid;

    public void invalidate() {
        valid = false;
    }

    public void markLoaded() {
        valid = true;
    }

    public boolean isValid() {
        return valid;
    }
}
