/*
 * Stand-in for the Juspay payments SDK's log sessioniser (not served by a registry): the members
 * the app calls. b and d are the SDK's minified steps that add logs to the session; the SDK's log
 * servers are outside this build, so nothing is kept.
 */
package in.juspay.hypersdk.analytics;

import org.json.JSONObject;

import java.util.Map;

public class LogSessioniserExp {
    public static void b(LogSessioniserExp sessioniser, Map<?, ?> logs, boolean record) {
    }

    public static void d(LogSessioniserExp sessioniser, JSONObject log) {
    }
}
