package app.tasks2

import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzo
import java.util.concurrent.Executors

/**
 * The app's measurement client: it hands events to the measurement service once one is bound (no
 * Play services measurement service is bound in this build, so calls that need it log an error and
 * answer empty), and runs its work, in order, on one worker thread.
 */
class EventDispatcher(@JvmField val components: AppComponents) {
    /** The bound measurement service. */
    interface Service {
        @Throws(RemoteException::class)
        fun getTriggerUris(extras: Bundle?, appInfo: zzo?): Any?

        @Throws(RemoteException::class)
        fun bundleEvent(event: zzbf?, appId: String?): ByteArray?

        /** The app's conditional user properties whose names start with [origin]'s prefix. */
        @Throws(RemoteException::class)
        fun getConditionalUserProperties(appId: String?, origin: String?, appInfo: zzo?): List<Bundle>
    }

    @Volatile
    @JvmField
    var service: Service? = null

    @Volatile
    private var lastServiceUseMillis = 0L
    private val worker = Executors.newSingleThreadExecutor()
    private val logs = Logs()
    private val utils = Utils(components)

    /** The client is made by its components, so it is ready once they hold a context. */
    fun assertReady() {
        checkNotNull(components.context) { "Component not created" }
    }

    /** The client works on its own worker thread, which is always running. */
    fun assertActive() {
        check(!worker.isShutdown) { "Not initialized" }
    }

    fun utils(): Utils = utils

    fun logs(): Logs = logs

    // The client's log, its result delivery and the step after a service call, by the names the dispatch task's conditional-properties case calls
    fun getLogger(): Logs = logs

    fun getEventStore(): Utils = utils

    fun flushPending() = markServiceUsed()

    fun submit(task: Runnable) {
        worker.execute(task)
    }

    /** Which app the next call is for. */
    fun createAppInfo(withExtras: Boolean): zzo = zzo(components.context.packageName)

    /** Records that the service was just used (an idle service is let go later). */
    fun markServiceUsed() {
        lastServiceUseMillis = SystemClock.elapsedRealtime()
    }

    class Logs {
        @JvmField
        val warning = Level(Log.WARN)

        @JvmField
        val error = Level(Log.ERROR)
    }

    /** Writes at one log level under the measurement tag. */
    class Level(private val priority: Int) {
        fun log(message: String) {
            Log.println(priority, "FA", message)
        }

        fun logWithValue(value: Any?, message: String) {
            Log.println(priority, "FA", "$message $value")
        }

        /** The message with the app id it concerns and one more value. */
        fun warn(appId: String?, message: String, value: Any?) {
            Log.println(priority, "FA", "$message $appId $value")
        }

        /** The message with the app id, one more value and the error. */
        fun error(message: String, appId: Any?, value: Any?, error: Any?) {
            Log.println(priority, "FA", "$message $appId $value $error")
        }
    }

    /** Helpers of the client's calls: the components it belongs to, answering a bytes callback. */
    class Utils(@JvmField val host: AppComponents) {
        /** The callback gets the bytes under "r" (none when bundling failed). */
        fun deliverBytes(callback: b0_2?, bytes: ByteArray?) {
            callback?.zza(Bundle().apply { putByteArray("r", bytes) })
        }

        /** The callback gets the list under "r". */
        fun sendResult(callback: b0_2?, list: ArrayList<Bundle>) {
            callback?.zza(Bundle().apply { putParcelableArrayList("r", list) })
        }
    }
}
