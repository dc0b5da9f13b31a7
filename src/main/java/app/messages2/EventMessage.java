package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly, like the other messages that have no OrBuilder.
 */
public final class EventMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public EventMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
