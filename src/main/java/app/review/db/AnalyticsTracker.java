package app.review.db;

import androidx.room.RoomDatabase;

/**
 * The review-report DAO of AstroProfileReviewDataBase as Room generates it: the database and the
 * entity adapters that ReviewReportDao runs its statements through.
 */
public final class AnalyticsTracker {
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
    public java.util.ArrayList<com.instabug.library.core.plugin.a> plugins;
    public Object report;
    public Object directory;

    public AnalyticsTracker(java.util.ArrayList<com.instabug.library.core.plugin.a> plugins) {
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
        for (com.instabug.library.core.plugin.a plugin : plugins) {
            plugin.onReproScreenshotsDirectory(report, directory);
        }
    }
}
