/*
 * Final builder whose constructor hands its GeneratedMessageLite argument straight to the
 * superclass.
 */
package app.messages2;

public final class InvoiceMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements InvoiceOrBuilder {
    public InvoiceMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
