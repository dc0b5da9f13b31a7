/*
 * Stand-in for the Agora RTM SDK's SendMessageOptions (the RTM SDK is not served): options of a
 * peer message (the callers pass none).
 */
package io.agora.rtm;

public class SendMessageOptions {

    public boolean enableOfflineMessaging;
}
