package app.reports;

/**
 * Sends crash reports and learns how each upload went.
 */
public interface CrashReportHandler {
    void onReportSent(String key, Object response);

    void onReportFailed(String key, Throwable error);
}
