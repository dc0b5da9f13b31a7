package app.review.db;

import androidx.room.RoomDatabase;

/**
 * The review-report DAO of AstroProfileReviewDataBase as Room generates it: the database and the
 * entity adapters that ReviewReportDao runs its statements through.
 */
public final class AnalyticsTracker implements app.capture2.BitmapCallback {
    public final Object database;
    public final Object insertionAdapter;
    public final Object deletionAdapter;
    public final Object updateAdapter;

    public AnalyticsTracker(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ReviewReportInsertAdapter(database);
        this.deletionAdapter = new ReviewReportUpdateAdapter(database, 0);
        this.updateAdapter = new ReviewReportUpdateAdapter(database, 1);
    }

    // The chat client's stat tracker: the session context and the task holder (its event bus) it reports through
    public Object sessionContext;
    public Object taskHolder;

    public AnalyticsTracker(Object sessionContext, Object taskHolder) {
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = null;
        this.updateAdapter = null;
        this.sessionContext = sessionContext;
        this.taskHolder = taskHolder;
    }

    // The chat database open: its kind, the listener told of an upgrade, the latch counted down once open
    public int kind;
    public Object listener;
    public Object latch;

    public AnalyticsTracker(int kind, Object listener, Object latch) {
        this.database = null;
        this.insertionAdapter = null;
        this.deletionAdapter = null;
        this.updateAdapter = null;
        this.kind = kind;
        this.listener = listener;
        this.latch = latch;
    }

    // Handing a report's repro screenshots folder to the loaded plugins: the plugins, then the report and folder set before start
    public java.util.ArrayList<com.instabug.library.core.plugin.Plugin> plugins;
    public Object report;
    public Object directory;

    // The bug reports' move to the encrypted table (kind 4): the table they go to and the legacy one they come from
    public Object encryptedStore;
    public Object legacyStore;

    public AnalyticsTracker(int kind) {
        this(kind, null, null);
    }

    /** True while the legacy bugs table still holds reports. */
    public static boolean needsEncryptionMigration() {
        android.database.Cursor cursor = app.support3.DatabaseManager.getInstance().openDatabase().rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{app.storage.LocalDatabase.LEGACY_TABLE});
        try {
            if (!cursor.moveToFirst() || cursor.getInt(0) == 0) {
                return false;
            }
        } finally {
            cursor.close();
        }
        cursor = app.support3.DatabaseManager.getInstance().openDatabase().rawQuery(
                "SELECT count(*) FROM " + app.storage.LocalDatabase.LEGACY_TABLE, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public AnalyticsTracker(java.util.ArrayList<com.instabug.library.core.plugin.Plugin> plugins) {
        this(0, null, null);
        this.plugins = plugins;
    }

    // A chat session's connection stats: the stat uploader they go to and the key of the session they belong to
    public Object statUploader;
    public String key;

    public AnalyticsTracker(Object statUploader) {
        this(0, null, null);
        this.statUploader = statUploader;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTarget(Object report, Object directory) {
        this.report = report;
        this.directory = directory;
    }

    public void start() {
        for (com.instabug.library.core.plugin.Plugin plugin : plugins) {
            plugin.onReproScreenshotsDirectory(report, directory);
        }
    }

    // A screenshot a capture screen took (kind 23): the screen (listener) and the callback (latch) told of the saved image
    public AnalyticsTracker(int kind, Object session, Object mediaCallback, boolean flag) {
        this(kind, session, mediaCallback);
    }

    /** Saves the screenshot as a PNG in the app's cache and tells the callback where it is, then that it is done. */
    @Override
    public void onBitmap(android.graphics.Bitmap bitmap) {
        app.capture2.MediaCallback callback = (app.capture2.MediaCallback) latch;
        java.io.File file = new java.io.File(app.di3.PreferenceFactory.getContext().getCacheDir(), "screenshot_" + System.currentTimeMillis() + ".png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            onError(e);
            return;
        }
        callback.onUriReady(android.net.Uri.fromFile(file));
        callback.onDone();
    }

    /** A failed capture ends without an image: the callback is only told that it is done. */
    @Override
    public void onError(Throwable error) {
        android.util.Log.e("IBG-Core", "screenshot capture failed", error);
        ((app.capture2.MediaCallback) latch).onDone();
    }

    // The chat notification's listener: data says what a reply opens (a ReplyChatData); flush lets it go once dismissed
    public Object data;

    public void flush() {
        data = null;
    }
}
