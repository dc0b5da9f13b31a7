package app.report;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The state of the app and device attached to a report: device facts taken when it is built, then
 * the user's events, attributes and data, the logs and the repro steps the reporter fills in.
 * limit caps how many events and log lines it takes.
 */
public class ReportState {
    public static final int DEFAULT_LIMIT = 100;

    public int limit = DEFAULT_LIMIT;
    public String device;
    public String osVersion;
    public String appPackage;
    public String userEvents;
    public String userAttributes;
    public String collectedLogs;
    public String userData;
    public String instabugLogs;
    public String additionalLogs;
    public String reproSteps;

    public static ReportState build(Context context) {
        ReportState state = new ReportState();
        state.device = Build.MANUFACTURER + " " + Build.MODEL;
        state.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        state.appPackage = context == null ? null : context.getPackageName();
        return state;
    }

    public String serialize() throws JSONException {
        return new JSONObject()
                .put("device", device)
                .put("os", osVersion)
                .put("app_package", appPackage)
                .put("user_events", userEvents)
                .put("user_attributes", userAttributes)
                .put("console_log", collectedLogs)
                .put("user_data", userData)
                .put("instabug_log", instabugLogs)
                .put("additional_logs", additionalLogs)
                .put("repro_steps", reproSteps)
                .toString();
    }
}
