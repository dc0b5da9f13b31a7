/*
 * Implements three cache-related migrations in one class, picked by variant: 0 checks for an old
 * crash cache, 1 compares the stored SDK version with the constant "13.4.1", and any other value
 * looks for old issue and conversation cache files. prepare stores the context in cacheContext,
 * which isNeeded and createTask read for the default variant, so prepare has to run before them
 * for that variant to see a context. execute updates the stored SDK version for variants 0 and 1
 * and does nothing for the others.
 */
package app.cache.migration;

import app.eventlog.VersionUtils;

import app.core.CallbackAdapter;

import app.holder.ConfigProvider;

import app.mirazo.TaskDispatcher;

import app.session6.SessionStore;

import app.crash.CrashAttachments;

import app.reactive.operators.ObservableResult;

import app.reactive.operators.EmptyObservable;

import app.reactive.Observable;

import app.stats.DailyStatRepository;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;

public final class CacheFileMigration
        extends Migration2 {
    /**
     * Selects the behaviour of every override; MigrationRegistry builds instances with 0, 1 and 2,
     * and any value other than 0 or 1 takes the default branches.
     */
    public final int variant;
    /**
     * Holds a WeakReference for variants 0 and 1 but the Context itself for other variants; the
     * default branches cast it straight to Context, so it must not hold a WeakReference there.
     */
    public Object cacheContext;

    public CacheFileMigration(String name, int variant) {
        super(name);
        this.variant = variant;
    }

    @Override
    public final void execute() {
        switch (variant) {
            case 0:
                ConfigProvider.getInstance().updateSdkVersion();
                return;
            case 1:
                ConfigProvider.getInstance().updateSdkVersion();
                return;
            default:
                return;
        }
    }

    /**
     * Variant 0 reports 1, variant 1 reports 4, and the default 2 is the same number isNeeded
     * compares with the last migration version.
     */
    @Override
    public final int getVersion() {
        switch (variant) {
            case 0:
                return 1;
            case 1:
                return 4;
        }
        return 2;
    }

    @Override
    public final void prepare(Context context) {
        switch (variant) {
            case 0:
                this.cacheContext = new WeakReference<Context>(context);
                return;
            case 1:
                this.cacheContext = new WeakReference<Context>(context);
                return;
            default:
                // The cache files migration keeps a direct reference to the context.
                this.cacheContext = context;
                return;
        }
    }

    @Override
    public final Observable createTask() {
        switch (variant) {
            case 0:
                return new ObservableResult(new DailyStatRepository(CacheFileMigration.this, 10), 0);
            case 1:
                return new ObservableResult(new TaskDispatcher(CacheFileMigration.this, 9), 0);
        }
        // Without a prepared context there is nothing to migrate, so an empty observable is
        // returned instead of a task.
        if ((Context) this.cacheContext == null) return EmptyObservable.INSTANCE;
        return new ObservableResult(new CallbackAdapter(CacheFileMigration.this, 9), 0);
    }

    @Override
    public final boolean isNeeded() {
        switch (variant) {
            case 0:
                // Needed exactly when an old crash cache is found; the result is also logged at
                // verbose level.
                boolean isOldCacheExisting = CrashAttachments.findOldCache() != null;
                SessionStore.logVerbose("IBG-Core", "Checking if old cache is existing and it's returning " + isOldCacheExisting);
                return isOldCacheExisting;
            case 1: {
                // Needed when the stored last SDK version differs, ignoring case, from "13.4.1";
                // while they differ, the only way to return false is compareVersions not returning
                // 1 and an SDK version already being set.
                boolean isSameVersion = "13.4.1".equalsIgnoreCase(ConfigProvider.getInstance().getLastSdkVersion());
                boolean needed = false;
                if (!isSameVersion) {
                    if (VersionUtils.compareVersions("13.4.1", "8.0.0") != 1) {
                        if (ConfigProvider.getInstance().isSdkVersionSet()) {
                            return needed;
                        }
                    }
                    needed = true;
                }
                return needed;
            }
        }
        boolean isNeeded = false;
        // A recorded migration version of 2 or more means this migration is skipped; for example a
        // stored 1 goes on to the context and file checks.
        if (2 <= ConfigProvider.getInstance().getLastMigrationVersion()) return isNeeded;
        if ((Context) this.cacheContext == null) return isNeeded;
        File issuesCache = new File(((Context) this.cacheContext).getCacheDir() + "/issues.cache");
        File conversationsCache = new File(((Context) this.cacheContext).getCacheDir() + "/conversations.cache");
        // Either file alone is enough: with only conversations.cache present the condition is
        // false and isNeeded returns true.
        if (!issuesCache.exists() && !conversationsCache.exists()) return isNeeded;
        isNeeded = true;
        return isNeeded;
    }
}
