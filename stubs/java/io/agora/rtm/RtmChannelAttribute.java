/*
 * Stand-in for the Agora RTM SDK's RtmChannelAttribute (the RTM SDK is not served): one key and value
 * of a channel's attributes.
 */
package io.agora.rtm;

public class RtmChannelAttribute {

    private String key;
    private String value;

    public RtmChannelAttribute() {
    }

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
