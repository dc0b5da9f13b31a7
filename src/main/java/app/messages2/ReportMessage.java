package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Final and field-free; it implements MessageLiteOrBuilder directly with no OrBuilder type.
 */
public final class ReportMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements
        MessageLiteOrBuilder {
    public ReportMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
