package app.database;

import app.report.CrashMetadata;
import app.report.CrashReport;

import android.content.Context;

import app.appholder.ApplicationHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers of the SDK core that its stores share; so far the sets its fixed key and filter lists
 * are kept in (in the order given, each element once).
 */
public final class AppContainer {
    private AppContainer() {
    }

    /** A read-only set of the elements. */
    public static <T> Set<T> setOf(T[] elements) {
        return Collections.unmodifiableSet(mutableSetOf(elements));
    }

    /** A set of the elements that the caller may change. */
    public static <T> Set<T> mutableSetOf(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    /** Puts what the user gave about a crash (steps, email, state) into the report being built. */
    public static CrashReport applyUserInput(CrashMetadata metadata, CrashReport report) {
        report.stepsInfo = metadata.stepsInfo;
        report.userEmail = metadata.userEmail;
        if (metadata.reportState != null) {
            report.reportState = metadata.reportState;
        }
        return report;
    }

    /**
     * State files of undelivered reports. The key names where and what: "files:anr_state:" lists
     * the files of the app's files directory whose names hold "anr_state". Empty before the
     * application is known.
     */
    public static ArrayList<File> listStateFiles(String key) {
        ArrayList<File> found = new ArrayList<>();
        ApplicationHolder holder = ApplicationHolder.instance;
        Context context = holder == null ? null : (Context) holder.application;
        String[] parts = key.split(":");
        if (context == null || parts.length < 2) {
            return found;
        }
        File[] files = context.getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().contains(parts[1])) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    // Files that pending reports still point at
    /**
     * Whether an attachment of a report not yet delivered is kept at the path (a row of the
     * attachments table names it). With no database, nothing is known to use it.
     */
    public static boolean isInUse(String path) {
        android.database.Cursor cursor = null;
        try {
            cursor = app.support3.DatabaseManager.getInstance().getDatabase()
                    .query("attachments", new String[]{"_id"}, "local_path=?", new String[]{path}, null, "1");
            return cursor != null && cursor.moveToFirst();
        } catch (IllegalStateException e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
