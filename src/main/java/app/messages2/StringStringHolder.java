package app.messages2;

import com.google.protobuf.F3;
import com.google.protobuf.d2_2;

/**
 * Built with the same three arguments as StringDefaultHolder.stringEmptyDefault, but as a separate
 * instance.
 */
public abstract class StringStringHolder {
  public static final d2_2 stringStringDefault =
      new d2_2(
          F3.STRING,
          F3.STRING,
          "");
}
