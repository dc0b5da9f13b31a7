package app.diagnostics5;

/**
 * Start-up timings of the bug-report SDK, in milliseconds when recorded. The Application records
 * buildStartTime and buildEndTime around its build call; the background build records
 * builderBgStart and builderBgEnd. The init-trace task later scales the pairs to microseconds in
 * place and sets finished, all under the lock of the tracker it is given.
 */
public final class AppStartTracker {
    /** Set on every build call, before the "already built" check. */
    public static volatile long buildStartTime;
    /** Set only by the call that actually started the build. */
    public static volatile long buildEndTime;

    public static long cpInitStart;
    public static long cpInitEnd;
    public static long crInitStart;
    public static long crInitEnd;
    public static long apmInitStart;
    public static long apmInitEnd;
    public static long builderMainStart;
    public static long builderMainEnd;
    public static volatile long builderBgStart;
    public static volatile long builderBgEnd;
    public static volatile boolean finished;

    public static long builderMainStartTime() {
        return builderMainStart;
    }

    public static long builderMainEndTime() {
        return builderMainEnd;
    }
}
