package app.messages2;

import com.google.protobuf.k2_2;
import com.google.protobuf.r1_2;
import com.google.protobuf.y1_2;

/**
 * Adds no state or behaviour; the constructor only forwards the message to r1_2.
 */
public final class GeneratedMessageK extends r1_2
    implements k2_2 {
  public GeneratedMessageK(y1_2 message) {
    super(message);
  }
}
