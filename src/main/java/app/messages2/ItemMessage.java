package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implements MessageLiteOrBuilder directly rather than through an Item-specific OrBuilder interface.
 */
public final class ItemMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public ItemMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
