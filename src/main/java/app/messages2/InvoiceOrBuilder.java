package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares nothing of its own, so it only narrows MessageLiteOrBuilder by name.
 */
public interface InvoiceOrBuilder extends
        MessageLiteOrBuilder {
}
