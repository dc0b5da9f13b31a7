package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds nothing to MessageLiteOrBuilder; AccountMessage reaches MessageLiteOrBuilder through this interface.
 */
public interface AccountOrBuilder extends
        MessageLiteOrBuilder {
}
