/*
 * Final builder whose constructor passes its GeneratedMessageLite argument to the superclass
 * unchanged.
 */
package app.messages2;

public final class PaymentMessage extends com.google.protobuf.GeneratedMessageLite.Builder implements PaymentOrBuilder {
    public PaymentMessage(com.google.protobuf.GeneratedMessageLite builder) {
        super(builder);
    }
}
