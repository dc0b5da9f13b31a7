package app.messages2;

import com.google.protobuf.r1_2;
import com.google.protobuf.y1_2;

/**
 * Implements ItemOrBuilderH; the constructor only forwards the message to r1_2.
 */
public final class GeneratedMessageG extends r1_2
    implements ItemOrBuilderH {
  public GeneratedMessageG(y1_2 message) {
    super(message);
  }
}
