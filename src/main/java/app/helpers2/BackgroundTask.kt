/*
 * Runs one of several unrelated jobs, chosen by kind, on whatever thread executes it, casting
 * target and payload to the types that branch needs. A caller must pair each kind with matching
 * target and payload types, or a cast throws ClassCastException. The task keeps no state beyond
 * its three constructor values.
 */
package app.helpers2

import android.app.Activity
import android.os.Process
import android.os.StrictMode
import androidx.core.content.ContextCompat
import app.annotation.ChannelManager
import app.components.ConnectionDetector
import app.components.OptionalProvider
import androidx.concurrent.futures.ResolvableFuture as ResultFuture
import app.concurrent.ThreadConfig
import app.anr.threads.CrashDetails
import app.threads.ExecutorHandle
import fatal.hang.FatalHangDetector
import app.inject.Callback
import inject.ValueProvider
import app.lanvofen.DelayedTask
import app.lanvofen.RatingDialogDetection
import app.session6.SessionStore
import app.state.ApplicationState
import app.storage.AnrRepository
import app.lambda.MultiTaskLambda
import com.instabug.chat.annotation.AnnotationView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.dispatcher.BindingEventsDispatcher
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.UiHelper
import java.util.concurrent.Callable

class BackgroundTask(
    val kind: Int,
    val target: Any,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as OtpDialogFragment
                // Only a non-null string of exactly six characters is applied; null or "12345"
                // leaves the dialog untouched.
                val incomingOtp = payload as String?
                if (incomingOtp != null && incomingOtp.length == 6) {
                   // Any exception from the field update, snackbar or click is caught and dropped,
                   // so run returns normally.
                   try{
                       fragment.pinField.setText(incomingOtp)
                       fragment.otpValue = incomingOtp

                       // With blockOtpAutoSubmit true, only the otp_verified_success text is
                       // shown; otherwise performClick fires the listener the fragment set on
                       // resendButton, ChannelUpsertType kind 2.
                       if (AdviceUtils.blockOtpAutoSubmit){
                           UiHelper.showStyledSnackbar(fragment.view!!.rootView,ContextCompat.getString(fragment.attachedContext, R.string.otp_verified_success),-1,false)
                       }else{
                           fragment.resendButton.performClick()
                       }
                   }catch (e:Exception){}
                }
            }
            1 -> {
                val deferred = target as OptionalProvider<*>
                val value: ValueProvider = payload as ValueProvider
                var callback: Callback?
                if (deferred.value != OptionalProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The callback is taken, cleared and replaced by the value under the provider's
                // monitor, then invoked after the block, so it runs without holding the lock.
                synchronized(deferred) {
                    callback = deferred.callback
                    deferred.callback = null
                    deferred.value = value
                }
                callback!!.onProvide(value)
            }
            2 -> {
                val detector = target as ConnectionDetector
                val connectionProvider: ValueProvider = payload as ValueProvider
                // While value is null, the provider is queued unresolved in pending; once value
                // exists, its get() result is added directly.
                synchronized(detector) {
                    if (detector.value == null) {
                        detector.pending.add(connectionProvider)
                    } else {
                        detector.value.add(connectionProvider.get())
                    }
                }
            }
            3 -> {
                val config = target as ThreadConfig
                // Priority and, if set, the thread policy are applied to the current thread and
                // stay in effect after payload returns, since nothing here restores them.
                Process.setThreadPriority(config.priority)
                if (config.policy != null) {
                    StrictMode.setThreadPolicy(config.policy)
                }
                (payload as Runnable).run()
            }
            4 -> {
                val callable = target as Callable<*>
                @Suppress("UNCHECKED_CAST")
                val future = payload as ResultFuture<Any?>
                // The future completes with either the callable's result or the Exception it
                // threw; throwables that are not Exception are not caught.
                try {
                    val result = callable.call()
                    future.set(result)
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            5 -> {
                val annotationView = target as AnnotationView
                val callback = payload as ChannelManager
                AnnotationView.a(annotationView, callback)
            }
            6 -> {
                val detector = target as FatalHangDetector
                val sessionData = payload as CrashDetails
                // Building, storing and forwarding the incident run in runCatching, so a failure
                // is logged rather than propagated; a null result skips storage and callback.
                runCatching {
                    val crash = detector.createFatalHang(sessionData)
                    if (crash != null) {
                        ApplicationState.getInstance()
                        AnrRepository.insert(crash)
                        detector.callback.invoke(crash)
                    }
                }.onFailure {
                    SessionStore.logError("IBG-CR", "Error creating Fatal Hang incident")
                }
            }
            7 -> {
                val detector = target as RatingDialogDetection
                val activity = payload as Activity
                // Only an activity whose trimmed simple class name is
                // PlayCoreDialogWrapperActivity is handled, by queuing a DelayedTask on
                // RATING_DIALOG_EXECUTOR.
                if (activity.javaClass.kotlin.simpleName?.trim() == "PlayCoreDialogWrapperActivity") {
                    val delayedTask = MultiTaskLambda(29, detector, activity)
                    ExecutorHandle.execute(
                        "RATING_DIALOG_EXECUTOR",
                        DelayedTask(detector, { delayedTask.invoke() }, 1)
                    )
                }
            }
            // Kind 8 flushes; any other unmatched kind, such as 9 or -1, adds payload as a block.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                BindingEventsDispatcher.flushBlocks(
                    target as BindingEventsDispatcher<Any?>,
                    payload
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                BindingEventsDispatcher.addBlock(
                    target as BindingEventsDispatcher<Any?>,
                    payload as Function1<Any?, Unit>
                )
            }
        }
    }
}
