/*
 * Stores finished screen-loading measurements in the local database. persistTrace takes the result
 * for a wrapper's timestamps and keeps it only if it has a positive duration and start time and
 * passes the filter. It then writes one apm_ui_loading row keyed by the wrapper's id, followed by
 * the result's stage attributes. replaceSpan finds a wrapper by id in a small LruCache and fills
 * one timestamp slot that still holds a ZeroTimeStamp.
 */
package app.screen2;

import handlers.AttachmentHandler;

import app.functional.Predicate;
import app.mirazo.TaskDispatcher;
import app.timing.TimeStamp;
import app.timing.ZeroTimeStamp;
import app.di.ServiceProvider;
import app.helpers.SessionProvider;
import app.support3.DatabaseConnection;
import app.util.fn.Supplier;

import android.content.ContentValues;

import java.util.Map;

import uiloading.UiLoadingMetricHandler;
import uiloading.UiLoadingResults;
import android.util.LruCache;
import results.UiLoadingResult;
import app.support3.DatabaseManager;

public final class UiLoadingTraceStore {

    public final SessionProvider store;

    public final TaskDispatcher traceWriter;

    public final Predicate filter;

    /**
     * Max size 5 with the default per-entry size of 1, so at most five wrappers stay cached and
     * the least recently used is evicted; an evicted or unknown id makes replaceSpan do nothing.
     */
    public final LruCache cache;


    public UiLoadingTraceStore(SessionProvider store, TaskDispatcher traceWriter, AttachmentHandler filter) {
        this.store = store;
        this.traceWriter = traceWriter;
        this.filter = filter;
        this.cache = new LruCache(5);
    }

    public final void persistTrace(ScreenLoadingWrapper wrapper) {
        UiLoadingMetricHandler uiLoadingMetricHandler = wrapper.getUiLoadingMetricHandler();
        UiLoadingResults results = uiLoadingMetricHandler.results;
        UiLoadingResult result = null;

        UiLoadingResult result2 = null;
        if (results != null) {
            UiLoadingResult result3 = results.get(uiLoadingMetricHandler.stamps);
            result2 = null;
            if (result3 != null) {
                result2 = null;
                // Example: durationMicro 1200 with startTimestamp 0 fails this check, so no row is
                // written.
                if (result3.durationMicro > 0 && result3.startTimestamp > 0) {
                    result2 = result3;
                }
            }
        }
        if (result2 == null) {
            return;
        }

        if (this.filter.test(result2)) {
            result = result2;
        }
        if (result == null) {
            return;
        }
        long milaTiaId = wrapper.getMilaTiaId();
        DatabaseManager databaseManager = ServiceProvider.getDatabaseManager();
        // With no database manager the trace is dropped without an error.
        if (databaseManager == null) {
            return;
        }
        DatabaseConnection db = databaseManager.openDatabase();
        ContentValues values = new ContentValues();
        values.put("ui_trace_id", Long.valueOf(milaTiaId));
        values.put("duration_micro", Long.valueOf(result.durationMicro));
        values.put("start_timestamp", Long.valueOf(result.startTimestamp));
        values.put("type", result.type);
        try {
            long rowId = db.insert("apm_ui_loading", values);
            Map attributes = result.attributes;
            // attributes are stored only when the trace row was inserted
            if (attributes != null && !attributes.isEmpty() && rowId != -1L) {
                TaskDispatcher.insertStageDurations(db, attributes, rowId);
            }
        } catch (Throwable e) {
            // The connection is closed before rethrowing, so a failed insert does not leave it
            // open.
            db.close();
            throw e;
        }
        synchronized (db) {}
        db.close();
    }

    /**
     * Only a slot still holding a ZeroTimeStamp is replaced, so a slot is set at most once.
     * Example: with spanType 2 and stamps[2] a ZeroTimeStamp, the new stamp is stored, and a later
     * call with spanType 2 leaves it alone. An out-of-range spanType or an uncached id does
     * nothing.
     */
    public final void replaceSpan(String id, TimeStamp timeStamp, int spanType) {
        ScreenLoadingWrapper wrapper = (ScreenLoadingWrapper) cache.get(id);
        UiLoadingMetricHandler handler = wrapper == null ? null : wrapper.getUiLoadingMetricHandler();
        if (handler != null) {
            TimeStamp[] timeStamps = handler.stamps;

            if ((spanType >= 0 && spanType < timeStamps.length) && timeStamps[spanType] instanceof ZeroTimeStamp) {
                timeStamps[spanType] = timeStamp;
                return;
            }
            return;
        }
    }

}
