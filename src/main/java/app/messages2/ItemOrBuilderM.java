package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members of its own; all of them come from MessageLiteOrBuilder.
 */
public interface ItemOrBuilderM extends MessageLiteOrBuilder {
}
