package app.di;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Stores one Context and supplies both the Analytics instance and the WorkDatabase open helper for
 * it.
 */
public final class DatabaseHelperFactory implements ResultSupplier, SupportSQLiteOpenHelper.Factory {

    public final Context context;

    public DatabaseHelperFactory(Context context) {
        super();
        this.context = context;
    }

    @Override
    public Object get() {
        return FirebaseAnalytics.getInstance(this.context);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The configuration is passed through unchanged with the stored context.
        // WorkManager's own step (private in the served WorkDatabase), through the public builder
        // and framework helper factory it uses: no-backup directory, data loss allowed on recovery.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(this.context);
        builder.name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true);
        return new FrameworkSQLiteOpenHelperFactory().create(builder.build());
    }
}
