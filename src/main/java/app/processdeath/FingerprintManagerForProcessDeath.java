package app.processdeath;

/**
 * Told of a failure of the session work that runs on a safe executor, in place of its caller.
 */
public interface FingerprintManagerForProcessDeath {
    void onError(Exception error);
}
