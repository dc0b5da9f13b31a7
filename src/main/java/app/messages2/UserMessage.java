package app.messages2;

public final class UserMessage extends com.google.protobuf.r1_2 implements UserOrBuilder {
    /**
     * Only forwards the builder to the superclass; no validation happens here.
     */
    public UserMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
