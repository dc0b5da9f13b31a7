package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Final with no fields; it implements MessageLiteOrBuilder without an intermediate interface.
 */
public final class TaskMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public TaskMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
