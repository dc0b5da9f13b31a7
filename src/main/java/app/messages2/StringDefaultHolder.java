package app.messages2;

import com.google.protobuf.F3;
import com.google.protobuf.d2_2;

/**
 * Built with the same three arguments as StringStringHolder.stringStringDefault, but as a separate
 * instance.
 */
public abstract class StringDefaultHolder {
  public static final d2_2 stringEmptyDefault =
      new d2_2(
          F3.STRING,
          F3.STRING,
          "");
}
