package app.proto2;

import com.google.protobuf.k2_2;
import com.google.protobuf.r1_2;
import com.google.protobuf.y1_2;

/**
 * Builder tied to the default instance handed to the superclass.
 */
public final class MessageBuilder extends r1_2 implements k2_2 {
    public MessageBuilder(y1_2 defaultInstance) {
        super(defaultInstance);
    }
}
