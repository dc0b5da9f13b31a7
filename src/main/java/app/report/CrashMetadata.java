package app.report;

import android.content.Context;

/**
 * What the user gave about a fatal crash before it is reported: the repro steps taken so far (as
 * text) and the identified email, with the app and device state at the time.
 */
public class CrashMetadata {
    public String stepsInfo;
    public String userEmail;
    public ReportState reportState;

    /** A new metadata for a crash now, with the device state read from context. */
    public static CrashMetadata getState(Context context) {
        CrashMetadata metadata = new CrashMetadata();
        metadata.reportState = ReportState.build(context);
        return metadata;
    }

    /** The steps as the report keeps them: none when there are none. */
    public static String toStepsInfo(String steps) {
        return steps == null || steps.isEmpty() ? null : steps;
    }
}
