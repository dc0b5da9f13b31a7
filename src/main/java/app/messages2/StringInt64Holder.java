package app.messages2;

import com.google.protobuf.F3;
import com.google.protobuf.d2_2;

/**
 * The 0L default is a long to match F3.INT64; change them together.
 */
public abstract class StringInt64Holder {
  public static final d2_2 stringInt64Default =
      new d2_2(
          F3.STRING,
          F3.INT64,
          0L);
}
