/*
 * Carries one of three argument sets in shared untyped fields, tagged by variant, and unpacks them
 * by cast when run or onError is called. For variant 0, run wraps the event name and count in an
 * SdkEvent, then passes it to DiagnosticsHelper.recordSdkEvent with the stack and a mode-0
 * EventStoreAction. Every other variant takes the non-fatal path in run, while onError reads only
 * the variant-1 layout.
 */
package app.logging

import android.net.Uri
import app.core.FeatureState
import app.diagnostics3.DiagnosticsHelper
import app.session6.SessionStore
import crash.CrashReporter
import app.flags.FeatureFlags
import com.koushikdutta.async.callback.ConnectCallback
import com.koushikdutta.async.http.AsyncHttpClientMiddleware.GetSocketData as Session
import com.koushikdutta.async.http.AsyncSocketMiddleware as UploadManager
import reporting.NonFatalReporter
import requests.ErrorCallback
import sdk.event.SdkEvent
import app.functional.FunctionalTask

class LogReportTask : FunctionalTask, ErrorCallback {

    /**
     * Set only by the constructors; run checks just for 0, so variants 1 and 2 both fall to the
     * else branch.
     */
    val variant: Int
    /**
     * For variant 0, first, second and third hold the helper, stack and event name; for variant 2,
     * they hold the stack element, cause and category.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val number: Int


    // variant 0 with diag type, count fixed to 1
    constructor(event: String, diag: DiagnosticsHelper, stack: Array<StackTraceElement>) {
        variant = 0
        first = diag
        second = stack
        third = event
        number = 1
    }

    // variant 1
    constructor(msgp: UploadManager, conn: Session, caller: Uri, retry: Int) {
        variant = 1
        first = conn
        second = caller
        third = msgp
        number = retry
    }

    // variant 2
    constructor(mode: Int, level: StackTraceElement?, category: String?, cause: Throwable?) {
        variant = 2
        first = level
        second = cause
        third = category
        number = mode
    }
    /**
     * Reads the variant-1 layout: third is the UploadManager (the served socket middleware), first the Session (its socket data), second the Uri,
     * number the retry count. The error goes straight to the handler with a null result.
     */
    override fun onError(err: Exception) {
        val managerObj = third as UploadManager
        val connObj = first as Session
        val filePath = second as Uri
        val retry = number
        val cb = connObj.connectCallback
        // The served socket middleware's failed-connect step: its wrapCallback is protected.
        val createHandler = UploadManager::class.java.getDeclaredMethod("wrapCallback", Session::class.java, Uri::class.java,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, ConnectCallback::class.java).apply { isAccessible = true }
        (createHandler.invoke(managerObj, connObj, filePath, retry, false, cb) as ConnectCallback).onConnectCompleted(err, null)
    }

    override fun run() {
        when (variant) {

            0 -> {
                val event = third as String
                val diagObj = first as DiagnosticsHelper
                val ct = number

                // The count comes from number, which the variant-0 constructor fixes at 1.
                val sdkEvent = SdkEvent(event, ct)
                val store = EventStoreAction(diagObj, sdkEvent, 0)

                val stack = second as Array<StackTraceElement>
                DiagnosticsHelper.recordSdkEvent(stack, "logEvent()", sdkEvent, store)
                return
            }

            else -> {

                // A DISABLED flag ends the run before any file name is registered or anything is
                // reported.
                if (FeatureFlags.getFeatureState("NON_FATAL_ERRORS") == FeatureState.DISABLED) {
                    SessionStore.logDebug("IBG-Core", "ValraLin reporting is DISABLED")
                    return
                }

                val st = first as StackTraceElement?

                st?.let { CrashReporter.registerFileName(it.fileName) }

                // The mode given to the variant-2 constructor is passed on as number to
                // reportNonFatalAsync.
                val cause = second as Throwable?
                val crashLevel = third as String?

                NonFatalReporter.reportNonFatalAsync(number, st, crashLevel, cause)
                return
            }
        }
    }
}
