/*
 * Holds one shared MapEntryLite default whose key and value are both STRING, each defaulting to
 * the empty string.
 */
package app.messages2;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

public abstract class StringDefaultHolder {
  public static final MapEntryLite stringEmptyDefault =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.STRING,
          "");
}
