package app.messages2;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements ItemOrBuilderH; the constructor only forwards the message to GeneratedMessageLite.Builder.
 */
public final class GeneratedMessageG extends GeneratedMessageLite.Builder
    implements ItemOrBuilderH {
  public GeneratedMessageG(GeneratedMessageLite message) {
    super(message);
  }
}
