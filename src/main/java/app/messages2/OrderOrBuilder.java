package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members, so implementers need only satisfy MessageLiteOrBuilder.
 */
public interface OrderOrBuilder extends
        MessageLiteOrBuilder {
}
