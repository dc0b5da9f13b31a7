package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state or behaviour; the constructor only forwards the message to GeneratedMessageLite.Builder.
 */
public final class GeneratedMessageD extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public GeneratedMessageD(GeneratedMessageLite message) {
    super(message);
  }
}
