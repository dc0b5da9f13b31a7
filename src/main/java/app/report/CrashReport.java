package app.report;

/**
 * The state of a fatal crash report being built: the user's input (steps, email) and the app and
 * device state.
 */
public class CrashReport {
    public String stepsInfo;
    public String userEmail;
    public ReportState reportState;
}
