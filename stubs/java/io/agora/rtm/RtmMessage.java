/*
 * Stand-in for the Agora RTM SDK's RtmMessage (the RTM SDK is not served): a message's text, or its
 * raw bytes (the text's bytes unless raw ones were set).
 */
package io.agora.rtm;

import java.nio.charset.StandardCharsets;

public class RtmMessage {

    private String text;
    private byte[] rawMessage;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getRawMessage() {
        if (rawMessage != null) {
            return rawMessage;
        }
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public void setRawMessage(byte[] rawMessage) {
        this.rawMessage = rawMessage;
    }
}
