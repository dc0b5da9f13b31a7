package features;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.eventlog.Reporter;

/**
 * The report services and the last session: start starts every registered reporter; the session is
 * kept in memory until loaded.
 */
public final class ReportStore {
    public static final List<Reporter> services = new CopyOnWriteArrayList<>();

    private static volatile Object lastSession;

    private ReportStore() {
    }

    public static void start() {
        for (Reporter reporter : services) {
            reporter.start();
        }
    }

    public static void saveSession(Object session) {
        lastSession = session;
    }

    /** The last saved session, or null; clear drops it after reading. */
    public static SessionData loadSession(Context context, boolean clear) {
        Object session = lastSession;
        if (clear) {
            lastSession = null;
        }
        return session == null ? null : new SessionData(session);
    }
}
