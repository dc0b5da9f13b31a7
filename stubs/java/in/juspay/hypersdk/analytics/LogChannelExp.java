/*
 * Stand-in for the Juspay payments SDK's log channel (not served by a registry): the type the app's
 * dispatcher passes on. The SDK's log uploads are outside this build.
 */
package in.juspay.hypersdk.analytics;

public class LogChannelExp {
}
