package app.update;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/** Shared static state of the app update library. */
public abstract class AppUpdateConstants {

  public static final HashMap pendingSessions;

  static {
    // The sets and the string below are built and then discarded.
    new HashSet<>(Arrays.asList(new String[] {"app_update", "review"}));
    new HashSet<>(Arrays.asList(new String[] {"native", "unity"}));
    // HashMap is not thread-safe; callers sharing it across threads need their own locking.
    pendingSessions = new HashMap<>();
    ("UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid()
            + "] ").concat("PlayCoreVersion");
  }
}
