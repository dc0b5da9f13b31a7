package app.messages2;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no state or behaviour; the constructor only forwards the message to GeneratedMessageLite.Builder.
 */
public final class GeneratedMessageI extends GeneratedMessageLite.Builder
    implements MessageLiteOrBuilder {
  public GeneratedMessageI(GeneratedMessageLite message) {
    super(message);
  }
}
