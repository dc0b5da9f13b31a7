package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Implements k2_2 directly, like the other messages that have no OrBuilder.
 */
public final class EventMessage extends com.google.protobuf.r1_2 implements
        k2_2 {
    public EventMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
