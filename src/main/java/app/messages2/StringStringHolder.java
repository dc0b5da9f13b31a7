package app.messages2;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class StringStringHolder {
  /**
   * Both defaults are Strings to match their STRING field types; change each type and default
   * together.
   */
  public static final MapEntryLite stringStringDefault =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.STRING,
          "");
}
