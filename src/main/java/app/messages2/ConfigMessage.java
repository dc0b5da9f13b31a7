/*
 * Protobuf lite builder typed as ConfigOrBuilder; construction is left entirely to the superclass.
 */
package app.messages2;

public final class ConfigMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements ConfigOrBuilder {
    public ConfigMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
