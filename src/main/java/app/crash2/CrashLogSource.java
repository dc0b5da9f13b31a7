/*
 * Describes a crash record source through its file, cleanup task and CrashType.
 */
package app.crash2;

import android.content.Context;

import java.io.File;

public interface CrashLogSource {
    File getCrashFile(Context context);

    PackageSetterTask getCleanupTask();

    CrashType getType();
}
