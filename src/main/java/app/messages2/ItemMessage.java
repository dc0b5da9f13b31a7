package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Implements k2_2 directly rather than through an Item-specific OrBuilder interface.
 */
public final class ItemMessage extends com.google.protobuf.r1_2 implements
        k2_2 {
    public ItemMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
