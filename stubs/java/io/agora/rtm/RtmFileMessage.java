/*
 * Stand-in for the Agora RTM SDK's RtmFileMessage (the RTM SDK is not served): a file message.
 */
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
}
