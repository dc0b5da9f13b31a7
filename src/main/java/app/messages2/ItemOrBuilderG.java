/*
 * Declares no members of its own; GeneratedMessageF implements it, so everything comes from
 * MessageLiteOrBuilder.
 */
package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ItemOrBuilderG extends MessageLiteOrBuilder {
}
