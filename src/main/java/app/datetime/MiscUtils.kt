/*
 * Collects unrelated static helpers: view inflation, offset arithmetic, string assembly into a
 * StringBuilder or entries on an OpenSSLProvider, a single-thread named executor, a database
 * migration, and recording of a timing metric. The string helpers share a caller-owned
 * StringBuilder, and appendAndPut stores everything appended so far. isDataLoaded is global
 * mutable state read and written from outside.
 */
package app.datetime

import android.database.sqlite.SQLiteDatabase
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.conscrypt.OpenSSLProvider
import org.json.JSONException
import logging.Logger2
import app.database.ApmDatabase
import threads.NamedThreadFactory
import trace.TraceMetric
import metrics.MetricRecorder

object MiscUtils {
    // drawer gate: true once the home screen's data is in; until then a drawer tap only asks the user to wait
    @JvmField
    var isDataLoaded = false

    /**
     * Example: height 10, multiplier 0.5, offset 2 gives 10 * 0.5 + 2 = 7.
     */
    fun calculateOffset(rect: RectF, multiplier: Float, offset: Float): Float = rect.height() * multiplier + offset

    @JvmStatic
    fun inflateLayout(parent: ViewGroup, layoutResId: Int, viewGroup: ViewGroup?, attachToRoot: Boolean): View = LayoutInflater.from(parent.context).inflate(layoutResId, viewGroup, attachToRoot)

    @JvmStatic
    fun concatValues(value1: Int, value2: Int, separator1: String, separator2: String, value3: Int): String = value1.toString() + separator1 + value2 + separator2 + value3

    /**
     * The returned builder is new and empty; it holds nothing of the two entries just put.
     */
    fun putEntriesAndCreateBuilder(provider: OpenSSLProvider, key1: String, value1: String, key2: String, value2: String): StringBuilder {
        provider[key1] = value1
        provider[key2] = value2
        return StringBuilder()
    }

    /**
     * A single worker runs tasks one at a time in submission order, on a thread named through
     * NamedThreadFactory from threadName.
     */
    fun createNamedExecutor(threadName: String, prefix: String = threadName): ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory(threadName, 1))

    fun upgradeDatabase(db: SQLiteDatabase) {
        ApmDatabase(28).migrate(db)
    }

    fun recordDuration(timer: Timer, thisTime: TraceMetric, totalTime: TraceMetric) {
        // The duration set is in microseconds, and it goes on thisTime while totalTime is the
        // metric recorded.
        thisTime.setDuration(timer.getDurationMicros())
        MetricRecorder.record(totalTime)
    }

    /**
     * The order is separator1, value2, value1, separator2: (5, "[", "a", "]") appends "[a5]", and
     * a null value1 appends "null".
     */
    fun appendParts(value1: Int?, separator1: String, value2: String, separator2: String, sb: StringBuilder) {
        sb.append(separator1)
        sb.append(value2)
        sb.append(value1)
        sb.append(separator2)
    }

    fun appendAndPut(sb: StringBuilder, separator1: String, value: String, provider: OpenSSLProvider, key: String) {
        sb.append(separator1)
        sb.append(value)
        // The stored value is the builder's whole content, including any text appended before this
        // call.
        provider.put(key, sb.toString())
    }

    fun logJsonError(e: JSONException, sb: StringBuilder) {
        // A null localized message is appended as "null".
        sb.append(e.localizedMessage)
        Logger2.verbose(sb.toString())
    }
}
