/*
 * Packs several zero-argument actions into one FunctionReferenceImpl subclass. invoke switches on
 * caseIndex and casts the bound receiver to the type that case expects, so the receiver and
 * caseIndex given to the constructor must agree. Cases 0 to 2 return a Boolean about the calling
 * thread. Case 3 schedules a reconnect when the connection is disconnected, cases 4 and 5 forward
 * to static helpers, cases 6 and 7 toggle overlay views, and any other index loads a drawable.
 */
package app.compat

import anr.BackgroundAnrPlugin
import app.chat.reconnect.InternalDisconnectedState
import app.logging2.Logger2
import app.velranix.TerminationsManager
import app.strings.StringSplitter
import app.concurrent.ExecutorHelper
import android.os.Build
import android.os.Looper
import android.view.View
import androidx.core.content.res.ResourcesCompat
import connection.state.ConnectionStateManager
import connection.state.ReconnectTask
import kotlin.jvm.internal.FunctionReferenceImpl
import overlay.OverlayOwner

class DelegatingAction(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, @JvmField val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                this.receiver as ChannelType
                val threadName = Thread.currentThread().name
                // True only when the current thread's name begins with this prefix; a thread named
                // "Firebase Background Thread #3" yields true.
                val yes = StringSplitter.startsWith(threadName, "Firebase Background Thread #", false)
                return java.lang.Boolean.valueOf(yes)
            }
            1 -> {
                this.receiver as ChannelType
                val threadName = Thread.currentThread().name
                val yes = StringSplitter.startsWith(threadName, "Firebase Blocking Thread #", false)
                return java.lang.Boolean.valueOf(yes)
            }
            2 -> {
                this.receiver as ChannelType
                // Looper.isCurrentThread exists from API 23, so older devices compare the main
                // looper with this thread's looper instead; either way the result is true off the
                // main thread.
                return if (Build.VERSION.SDK_INT >= 23) {
                    java.lang.Boolean.valueOf(!Looper.getMainLooper().isCurrentThread())
                } else {
                    java.lang.Boolean.valueOf(Looper.getMainLooper() != Looper.myLooper())
                }
            }
            3 -> {
                val receiver = this.receiver as ConnectionStateManager
                val obj = receiver.state
                Logger2.logDebug("reconnectIfDisconnected() state: " + obj.get())
                // The state is read again here rather than reusing the logged value, so another
                // thread changing it in between can make the log and the decision differ; any
                // state other than InternalDisconnectedState only logs.
                if (obj.get() is InternalDisconnectedState) {
                    // The reconnect runs on the manager's own handler executor, not on the
                    // caller's thread.
                    ExecutorHelper.execute(ReconnectTask(receiver, 4), receiver.handlerExecutor)
                }
                return Unit
            }
            4 -> {
                BackgroundAnrPlugin.updateEnabledState(this.receiver as BackgroundAnrPlugin)
                return Unit
            }
            5 -> {
                TerminationsManager.terminate(this.receiver as TerminationsManager)
                return Unit
            }
            6 -> {
                val holder = (this.receiver as OverlayOwner).holder
                // Nothing changes when no holder is attached or it has no hint view.
                if (holder != null) {
                    val hintView = holder.hintView
                    if (hintView != null) {
                        hintView.visibility = View.VISIBLE
                    }
                }
                return Unit
            }
            7 -> {
                val holder2 = (this.receiver as OverlayOwner).holder
                if (holder2 != null) {
                    // Puts the holder into its loading look: progress and icon shown, hint hidden;
                    // progressView is used without a null check, while the icon and hint may be
                    // absent.
                    holder2.progressView.visibility = View.VISIBLE
                    val iconView = holder2.iconView
                    if (iconView != null) {
                        iconView.visibility = View.VISIBLE
                    }
                    val hintView2 = holder2.hintView
                    if (hintView2 != null) {
                        hintView2.visibility = View.GONE
                    }
                }
                return Unit
            }
            else -> {
                // Fallback for every index above 7: loads a drawable from the owner's resources
                // with no theme, and the !! throws a NullPointerException if the lookup returns
                // null.
                val drawable = ResourcesCompat.getDrawable((this.receiver as OverlayOwner).resources, 2131231444, null)
                return drawable!!
            }
        }
    }
}
