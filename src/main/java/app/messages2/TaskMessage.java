package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Final with no fields; it implements k2_2 without an intermediate interface.
 */
public final class TaskMessage extends com.google.protobuf.r1_2 implements
        k2_2 {
    public TaskMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
