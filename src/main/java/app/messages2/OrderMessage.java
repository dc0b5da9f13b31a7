package app.messages2;

public final class OrderMessage extends com.google.protobuf.r1_2 implements OrderOrBuilder {
    /**
     * Passes the builder straight to the superclass and adds no behaviour.
     */
    public OrderMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
