package app.messages2;

public final class InvoiceMessage extends com.google.protobuf.r1_2 implements InvoiceOrBuilder {
    /**
     * The builder is handed unchanged to the superclass, and nothing else runs here.
     */
    public InvoiceMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
