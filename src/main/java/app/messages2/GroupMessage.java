package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly; no Group-specific OrBuilder interface sits in between.
 */
public final class GroupMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public GroupMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
