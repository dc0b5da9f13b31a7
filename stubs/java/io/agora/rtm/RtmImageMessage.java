/*
 * Stand-in for the Agora RTM SDK's RtmImageMessage (the RTM SDK is not served): an image message.
 */
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
}
