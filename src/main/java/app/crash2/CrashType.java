/*
 * Lists seven kinds of crash, hang and termination events.
 */
package app.crash2;

public enum CrashType {
    FatalCrash,
    NonFatalCrash,
    ANR,
    BG_ANR,
    Termination,
    NDKCrash,
    FatalHang
}
