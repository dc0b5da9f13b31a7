package app.execution;

import app.processdeath.FingerprintManagerForProcessDeath;

/** Runs session work in place of its caller; target is told of the failures instead of the caller. */
public final class SafeExecutor {
    public final FingerprintManagerForProcessDeath target;

    public SafeExecutor(FingerprintManagerForProcessDeath target) {
        this.target = target;
    }
}
