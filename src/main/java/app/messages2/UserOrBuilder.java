package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; it exists only as a named subtype of MessageLiteOrBuilder.
 */
public interface UserOrBuilder extends
        MessageLiteOrBuilder {
}
