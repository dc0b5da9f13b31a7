package app.apm;

import app.execution.SafeExecutor;

/**
 * The performance plugin's session handler: counts the sessions started and when the last began;
 * its session work runs on executor.
 */
public class AppUpdateSuccessListener {
    public final SafeExecutor executor;
    public int sessionCount;
    public long sessionStartedAt;

    public AppUpdateSuccessListener(SafeExecutor executor) {
        this.executor = executor;
    }
}
