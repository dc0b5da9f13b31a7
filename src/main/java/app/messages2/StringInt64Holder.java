package app.messages2;

import com.google.protobuf.WireFormat;
import com.google.protobuf.MapEntryLite;

/**
 * The 0L default is a long to match WireFormat.FieldType.INT64; change them together.
 */
public abstract class StringInt64Holder {
  public static final MapEntryLite stringInt64Default =
      MapEntryLite.newDefaultInstance(
          WireFormat.FieldType.STRING, "",
          WireFormat.FieldType.INT64,
          0L);
}
