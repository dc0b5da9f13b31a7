package app.messages2;

import com.google.protobuf.k2_2;

/**
 * Final and field-free; it implements k2_2 directly with no OrBuilder type.
 */
public final class ReportMessage extends com.google.protobuf.r1_2 implements
        k2_2 {
    public ReportMessage(com.google.protobuf.y1_2 builder) {
        super(builder);
    }
}
