package app.messages2;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Implements ItemOrBuilderG; the constructor only forwards the message to GeneratedMessageLite.Builder.
 */
public final class GeneratedMessageF extends GeneratedMessageLite.Builder
    implements ItemOrBuilderG {
  public GeneratedMessageF(GeneratedMessageLite message) {
    super(message);
  }
}
