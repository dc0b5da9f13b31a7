package app.messages2;

public final class AccountMessage extends com.google.protobuf.r1_2 implements AccountOrBuilder {
    /**
     * Forwards the builder unchanged to the superclass; nothing else is initialised.
     */
    public AccountMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
