package app.messages2;

public final class ListMessage extends com.google.protobuf.r1_2 implements ListOrBuilder {
    /**
     * The builder goes unchanged to the superclass constructor, with no other setup.
     */
    public ListMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
