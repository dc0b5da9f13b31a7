package app.sessions;

import app.apm.AppUpdateSuccessListener;

/** One step of the performance plugin's session work: kind 1 starts a new session. */
public final class SessionTask {
    public final AppUpdateSuccessListener handler;
    public final int kind;

    public SessionTask(AppUpdateSuccessListener handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    public void execute() throws Exception {
        if (kind == 1) {
            handler.sessionCount++;
            handler.sessionStartedAt = System.currentTimeMillis();
        }
    }
}
