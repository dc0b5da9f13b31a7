package app.messages2;

public final class PaymentMessage extends com.google.protobuf.r1_2 implements PaymentOrBuilder {
    /**
     * Only passes the builder to the superclass; the class defines no fields.
     */
    public PaymentMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
