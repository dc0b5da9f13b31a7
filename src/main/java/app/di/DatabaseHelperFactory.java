package app.di;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import app.anr.threads.Analytics;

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
        return Analytics.getInstance(this.context);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The configuration is passed through unchanged with the stored context.
        return WorkDatabase.Companion.a(this.context, configuration);
    }
}
