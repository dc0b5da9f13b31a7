package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no members; implementers get exactly the contract of MessageLiteOrBuilder.
 */
public interface ConfigOrBuilder extends
        MessageLiteOrBuilder {
}
