package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Implements k2_2 directly; no Group-specific OrBuilder interface sits in between.
 */
public final class GroupMessage extends com.google.protobuf.r1_2 implements
        k2_2 {
    public GroupMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
