/*
 * Declares no members of its own; GeneratedMessageG implements it, so everything comes from
 * MessageLiteOrBuilder.
 */
package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemOrBuilderH extends MessageLiteOrBuilder {
}
