/*
 * Protobuf lite builder typed as UserOrBuilder; it adds no state of its own.
 */
package app.messages2;

public final class UserMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements UserOrBuilder {
    public UserMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
