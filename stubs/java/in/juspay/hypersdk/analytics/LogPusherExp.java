/*
 * Stand-in for the Juspay payments SDK's log pusher (not served by a registry): the member the
 * app's dispatcher calls. c is the SDK's minified push of a log line to a channel; the SDK's log
 * servers are outside this build, so nothing is sent.
 */
package in.juspay.hypersdk.analytics;

public class LogPusherExp {
    public static void c(String log, LogChannelExp channel) {
    }
}
