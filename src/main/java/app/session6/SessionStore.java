/*
 * Static helpers shared by session, user and logging code. buildSessionValues turns session
 * experiment records into column values, and readSessions reads them back through the same
 * joined-string column; serializeExperiments renders one record as JSON. User rows are read and
 * updated through DatabaseManager, and the database is closed after each call. The log methods
 * write to Logcat when a FeatureFlags level is on, and whenever logWriter is set they queue a
 * LogRunnable on its executor regardless of that flag. The rest are lock-free counter helpers in
 * RxJava's requested-count style and a scalar flatMap shortcut.
 */
package app.session6;

import app.launch.TaggedHolder;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import app.session3.StringListConverter;
import app.session3.SessionExperiments;

import io.reactivex.functions.Function;

import io.reactivex.internal.disposables.EmptyDisposable;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.instabug.library.util.TimeUtils;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.plugins.RxJavaPlugins;

import app.dbutils.CursorUtils;

import app.support.TaskHolder;

import app.support3.DatabaseConnection;

import app.diagnostics4.StackTraceUtils;

import app.support3.DatabaseManager;
import app.storage.CursorWrapper;
import app.user.UserRecord;
import app.flags.FeatureFlags;
import app.logtasks.LogRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.io.CloseableKt;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class SessionStore {

    /**
     * When set, the log methods also hand a LogRunnable to this holder's tertiary Executor; when
     * null, logging stops at Logcat. It is read into a local after the null check and before use.
     */
    public static volatile TaskHolder logWriter;
    public static ArrayList buffer;
    public static ArrayList entries;

    /** The core session now running, or null when there is none (session replay reads it). */
    public static volatile CoreSession currentSession;

    /** A running core session: its id, its partial index and its byte counts. */
    public static final class CoreSession {
        public final String id;
        public final int partialIndex;
        public final BytesCount bytesCount = new BytesCount();

        public CoreSession(String id, int partialIndex) {
            this.id = id;
            this.partialIndex = partialIndex;
        }
    }

    /** Start time of the session in microseconds, and whether its stored bytes hit the aggregate limit. */
    public static final class BytesCount {
        /**
         * Volatile, so a write on one thread is seen by readers on another without locking.
         */
        public volatile boolean aggregateReached;
        public volatile long startTimeMillis;
    }

    /**
     * Builds the eight-slot holder saved for one session row; the experiments become one string
     * via StringListConverter.join, which readSessions reverses with split.
     */
    public static final TaggedHolder buildSessionValues(SessionExperiments sessionExperiments) {
        TaggedHolder contentValues = new TaggedHolder(8);
        contentValues.putLong("session_serial", sessionExperiments.sessionSerial, true);
        contentValues.putString("experiment_array", StringListConverter.INSTANCE.join((List) sessionExperiments.experiments), false);
        contentValues.putInt("experiments_dropped_count", sessionExperiments.droppedCount, false);
        return contentValues;
    }

    /**
     * Returns null when the query yields no cursor, no row, or a read throws; the error is logged,
     * not rethrown. The finally block closes the cursor and the database even after the return
     * value is chosen.
     */
    public static UserRecord getUserByUuid(String uuid) {
        logDebug("IBG-Core", "retrieving user by uuid");
        DatabaseConnection database = DatabaseManager.getInstance().getDatabase();
        Cursor cursor = database.query("user", null, "uuid =?", new String[]{uuid}, null);
        UserRecord userRecord = null;
        try {
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        userRecord = new UserRecord(uuid, cursor.getInt(cursor.getColumnIndex("session_count")), cursor.getLong(cursor.getColumnIndex("last_seen")));
                    }
                } catch (Exception e) {
                    StackTraceUtils.logError("Error while retrieving user", "IBG-Core", e);
                }
            }
            return userRecord;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.closeDatabase();
        }
    }

    /**
     * Reads every remaining row into a map keyed by session_serial, so a later row with the same
     * serial replaces the earlier one. The wrapper is closed on both paths: on failure
     * closeFinally gets the throwable, so a close error is added as suppressed before the original
     * is rethrown.
     */
    public static final HashMap readSessions(CursorWrapper cursorWrapper) {
        HashMap hashMap;
        Cursor cursor = cursorWrapper.cursor;
        try {
            hashMap = new HashMap();
            // Advances the underlying cursor; the wrapper reads from that same cursor, so its
            // getters see the current row.
            while (cursor.moveToNext()) {
                long sessionSerial = cursorWrapper.getLong(cursorWrapper.getColumnIndexOrThrow("session_serial"));
                String experimentsSerialized = CursorUtils.getString(cursorWrapper, "experiment_array");
                List<String> experiments = StringListConverter.INSTANCE.split(experimentsSerialized);
                int droppedCount = cursorWrapper.getInt(cursor.getColumnIndexOrThrow("experiments_dropped_count"));
                hashMap.put(Long.valueOf(sessionSerial), new SessionExperiments(sessionSerial, experiments, droppedCount));
            }
        } catch (Throwable throwable) {
            CloseableKt.closeFinally(cursorWrapper, throwable);
            throw throwable;
        }
        CloseableKt.closeFinally(cursorWrapper, null);
        return hashMap;
    }

    /**
     * Adds amount in a compare-and-set retry loop, so concurrent callers never lose an update.
     * Long.MAX_VALUE is sticky: once reached, the value never changes. Overflow clamps to it:
     * MAX_VALUE - 1 plus 5 wraps negative and is stored as MAX_VALUE.
     */
    public static void addCapped(AtomicLong atomicLong, long amount) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            next = current + amount;
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
        } while (!atomicLong.compareAndSet(current, next));
    }

    /**
     * Returns null when there is nothing to report: no experiments and droppedCount zero or below.
     * Otherwise, experiments [a, b] with droppedCount 3 give an object with expl [a, b] and dxsl
     * 3. With droppedCount 0 the dxsl key is left out, and a positive count with no experiments
     * still writes an empty expl array.
     */
    public static final String serializeExperiments(SessionExperiments sessionExperiments) {
        try {
            String result;
            Collection collection = sessionExperiments.experiments;
            boolean isEmpty = collection.isEmpty();
            int droppedCount = sessionExperiments.droppedCount;
            if (isEmpty) {
                if (!(droppedCount > 0)) {
                    return null;
                }
            }
            JSONObject object = new JSONObject();
            object.put("expl", new JSONArray(collection));
            if (droppedCount > 0) {
                object.put("dxsl", droppedCount);
            }
            result = object.toString();
            return result;
        } catch (Throwable throwable) {
            // JSON errors are checked exceptions; sneakyThrow rethrows the same throwable
            // unchecked, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The class lock means two updateUser calls never overlap. It only updates an existing row: an
     * unknown uuid changes zero rows and inserts nothing.
     */
    public static synchronized void updateUser(UserRecord userRecord) {
        logDebug("IBG-Core", "updating user in DB");
        DatabaseConnection database = DatabaseManager.getInstance().getDatabase();
        String uuid = (String) userRecord.uuid;
        database.beginTransaction();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("session_count", Integer.valueOf(userRecord.sessionCount));
            contentValues.put("last_seen", Long.valueOf(userRecord.lastSeen));
            database.update("user", contentValues, "uuid = ?", new String[]{uuid});
            // Marked successful only after the update returns; if anything throws, endTransaction
            // rolls the change back and the error is logged rather than passed to the caller.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            StackTraceUtils.logError("Error while updating user", "IBG-Core", e);
        } finally {
            database.endTransaction();
            database.closeDatabase();
        }
    }

    /**
     * Logcat output needs FeatureFlags level 2, but the message is dispatched to logWriter either
     * way. Messages over 4000 characters are written to Logcat as a header line followed by
     * numbered chunks.
     */
    public static void logDebug(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.isEnabled(2)) {
                if (message.length() > 4000) {
                    // A 9000-character message gives length 2, so three chunks: 0–4000, 4000–8000
                    // and 8000–9000. At exactly 8000 characters the count is still 3, and the last
                    // chunk is empty because substring(8000) returns an empty string.
                    int length = message.length() / 4000;
                    StringBuilder sb = new StringBuilder();
                    sb.append("logMessage length = ");
                    sb.append(message.length());
                    sb.append(" divided to ");
                    sb.append(length + 1);
                    sb.append(" chunks");
                    Log.d(tag, sb.toString());
                    for (int i = 0; i <= length; i++) {
                        int chunk = i + 1;
                        int end = chunk * 4000;
                        String substring = end >= message.length() ? message.substring(i * 4000) : message.substring(i * 4000, end);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("chunk ");
                        sb2.append(chunk);
                        sb2.append(" of ");
                        sb2.append(length + 1);
                        sb2.append(":\n");
                        sb2.append(substring);
                        Log.d(tag, sb2.toString());
                    }
                } else {
                    Log.d(tag, message);
                }
            }
            // Runs after the Logcat branch, so the writer gets the whole message unsplit even when
            // the flag is off.
            dispatchLog(tag, message);
        } catch (Exception e) {
            // If e.getMessage() is null, logErrorWithCause returns at once and this failure goes
            // unrecorded.
            logErrorWithCause("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    /**
     * Level 1 gates Logcat for errors and warnings. The catch calls Log.e directly rather than
     * another log method, so a failure here cannot recurse.
     */
    public static void logError(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.isEnabled(1)) {
                Log.e(tag, message);
            }
            dispatchLog(tag, message);
        } catch (Exception e) {
            Log.e("IBG-Core", e.getMessage(), e);
        }
    }

    /**
     * Same as logError but passes the throwable to Log.e; only the message, not the stack trace,
     * is dispatched to logWriter.
     */
    public static void logErrorWithCause(String tag, String message, Throwable throwable) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.isEnabled(1)) {
                Log.e(tag, message, throwable);
            }
            dispatchLog(tag, message);
        } catch (Exception e) {
            Log.e("IBG-Core", e.getMessage(), e);
        }
    }

    /** logErrorWithCause under the name most callers use. */
    public static void logError(String tag, String message, Throwable throwable) {
        logErrorWithCause(tag, message, throwable);
    }

    /** The name callers use for logErrorWithCause. */
    public static void logException(String tag, String message, Throwable throwable) {
        logErrorWithCause(tag, message, throwable);
    }

    /**
     * Matches the runtime class's fully qualified name case-sensitively, so any class whose
     * package or simple name contains that lowercase text counts.
     */
    public static boolean isInstabugView(View view) {
        String className = view.getClass().getName();
        return className.contains("instabug");
    }

    /**
     * Uses level 2 like logDebug but never splits long messages.
     */
    public static void logInfo(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.isEnabled(2)) {
                Log.i(tag, message);
            }
            dispatchLog(tag, message);
        } catch (Exception e) {
            logErrorWithCause("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    /**
     * The thread name and time are captured here because the runnable runs later on the executor's
     * thread. The last LogRunnable argument is 0 here and 1 in logVerbose and dispatchCoreLog.
     */
    public static void dispatchLog(String tag, String message) {
        if (message == null) {
            return;
        }
        if (logWriter != null) {
            TaskHolder taskHolder = logWriter;
            String name = Thread.currentThread().getName();
            long timeMillis = System.currentTimeMillis();
            LogRunnable logRunnable = new LogRunnable(taskHolder, tag, message, name, timeMillis, 0);
            ((Executor) taskHolder.tertiary).execute(logRunnable);
        }
    }

    /**
     * Unlike dispatchLog, it has no null check on message, uses the fixed tag IBG-Core and takes
     * the time from TimeUtils.
     */
    public static void dispatchCoreLog(String message) {
        if (logWriter != null) {
            TaskHolder taskHolder = logWriter;
            String name = Thread.currentThread().getName();
            long timeMillis = TimeUtils.currentTimeMillis();
            LogRunnable logRunnable = new LogRunnable(taskHolder, "IBG-Core", message, name, timeMillis, 1);
            ((Executor) taskHolder.tertiary).execute(logRunnable);
        }
    }

    /**
     * Counterpart of addCapped for consumed amounts; a MAX_VALUE counter is left untouched. Going
     * below zero is reported to RxJavaPlugins.onError and stored as 0: current 3 minus 5 gives -2,
     * an error is raised, and 0 is written.
     */
    public static void subtractRequested(AtomicLong atomicLong, long amount) {
        long current;
        long next;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            next = current - amount;
            if (next < 0) {
                RxJavaPlugins.onError(new IllegalStateException(com.telvavia.phone.advice.utils.WindowAndTextHelpers.f(next, "More produced than requested: ")));
                next = 0;
            }
        } while (!atomicLong.compareAndSet(current, next));
    }

    /**
     * Shortcut for flatMap when the source is a Callable: it is called once on the subscribing
     * thread instead of being subscribed to. For any other source it does nothing and returns
     * false. True means the observer is now handled here, and the caller must not subscribe it
     * again.
     */
    public static boolean tryScalarFlatMap(ObservableSource observableSource, Observer observer, Function function) {
        if (observableSource instanceof Callable) {
            Object value;
            try {
                value = ((Callable) observableSource).call();
            } catch (Throwable throwable) {
                // Fatal JVM errors are rethrown; anything else reaches the observer as onError
                // through an empty disposable.
                Exceptions.throwIfFatal(throwable);
                EmptyDisposable.error(throwable, observer);
                return true;
            }
            // A null value from a Callable source means empty, so the observer only completes.
            if (value == null) {
                EmptyDisposable.complete(observer);
                return true;
            }
            ObservableSource source;
            try {
                Object mapped = function.apply(value);
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                source = (ObservableSource) mapped;
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                EmptyDisposable.error(throwable, observer);
                return true;
            }
            // If the mapped source is also a Callable, its single value is emitted synchronously
            // through ScalarDisposable; otherwise the observer subscribes to it directly.
            if (source instanceof Callable) {
                Object scalar;
                try {
                    scalar = ((Callable) source).call();
                } catch (Throwable throwable) {
                    Exceptions.throwIfFatal(throwable);
                    EmptyDisposable.error(throwable, observer);
                    return true;
                }
                if (scalar == null) {
                    EmptyDisposable.complete(observer);
                    return true;
                }
                ObservableScalarXMap.ScalarDisposable scalarDisposable = new ObservableScalarXMap.ScalarDisposable(observer, scalar);
                observer.onSubscribe(scalarDisposable);
                // run emits the scalar as onNext and then onComplete, after onSubscribe has
                // already been called.
                scalarDisposable.run();
            } else {
                source.subscribe(observer);
            }
            return true;
        }
        return false;
    }

    /**
     * Level 3 gates Logcat, with the same 4000-character chunking as logDebug. It dispatches
     * inline instead of through dispatchLog and passes 1 as the last LogRunnable argument.
     */
    public static void logVerbose(String tag, String message) {
        if (message == null) {
            return;
        }
        try {
            if (FeatureFlags.isEnabled(3)) {
                if (message.length() > 4000) {
                    int length = message.length() / 4000;
                    StringBuilder sb = new StringBuilder();
                    sb.append("logMessage length = ");
                    sb.append(message.length());
                    sb.append(" divided to ");
                    sb.append(length + 1);
                    sb.append(" chunks");
                    Log.v(tag, sb.toString());
                    for (int i = 0; i <= length; i++) {
                        int chunk = i + 1;
                        int end = chunk * 4000;
                        String substring = end >= message.length() ? message.substring(i * 4000) : message.substring(i * 4000, end);
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("chunk ");
                        sb2.append(chunk);
                        sb2.append(" of ");
                        sb2.append(length + 1);
                        sb2.append(":\n");
                        sb2.append(substring);
                        Log.v(tag, sb2.toString());
                    }
                } else {
                    Log.v(tag, message);
                }
            }
            if (logWriter != null) {
                TaskHolder taskHolder = logWriter;
                String name = Thread.currentThread().getName();
                long timeMillis = System.currentTimeMillis();
                LogRunnable logRunnable = new LogRunnable(taskHolder, tag, message, name, timeMillis, 1);
                ((Executor) taskHolder.tertiary).execute(logRunnable);
            }
        } catch (Exception e) {
            logErrorWithCause("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    /**
     * Warnings share level 1 with errors. The null check sits inside the try, where it behaves the
     * same because it only returns.
     */
    public static void logWarning(String tag, String message) {
        try {
            if (message == null) {
                return;
            }
            if (FeatureFlags.isEnabled(1)) {
                Log.w(tag, message);
            }
            dispatchLog(tag, message);
        } catch (Exception e) {
            logErrorWithCause("IB-InstabugSDKLogger", e.getMessage(), e);
        }
    }

    // Maps a zero-based ordinal to its one-based value; unknown ordinals give 1.
    public static int fromOneBasedIndex(int ordinal) {
        // Ordinal 2 matches value 3 and returns 3. Ordinal 0 and any ordinal outside 0–5, such as
        // 7 or -1, all return 1, so a result of 1 cannot tell them apart.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int index = 0; index < 6; index++) {
            int value = values[index];
            if (value - 1 == ordinal) {
                return value;
            }
        }
        return 1;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
