package app.messages2;

import com.google.protobuf.r1_2;
import com.google.protobuf.y1_2;

/**
 * Implements ItemOrBuilderG; the constructor only forwards the message to r1_2.
 */
public final class GeneratedMessageF extends r1_2
    implements ItemOrBuilderG {
  public GeneratedMessageF(y1_2 message) {
    super(message);
  }
}
