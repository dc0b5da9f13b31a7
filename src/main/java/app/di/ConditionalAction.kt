/*
 * Bundles three zero-argument callbacks selected by kind, each casting target to the type it
 * needs. Kind 0 takes a Context and answers whether this app has no foreground process. Kind 1
 * takes a ChatScreenActivity and shows its rating sheet, and any other kind takes an
 * OtpDialogFragment, stops its timer and closes it.
 */
package app.di

import android.app.ActivityManager
import android.content.Context
import android.os.CountDownTimer
import app.helpers2.OtpDialogFragment
import com.telvavia.phone.advice.javaclass.ChatScreenActivity

class ConditionalAction(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // true unless a foreground process (importance 100) of this package is running
                val systemService: Any? = (this.target as Context).getSystemService(Context.ACTIVITY_SERVICE)
                val manager: ActivityManager? = systemService as? ActivityManager
                val packageName: String? = (this.target as Context).getPackageName()
                val runningAppProcesses: MutableList<ActivityManager.RunningAppProcessInfo>? = manager?.getRunningAppProcesses()
                // An empty process list is treated like a missing one, so both cases return true.
                val virElements: MutableList<ActivityManager.RunningAppProcessInfo>? = if (runningAppProcesses != null && runningAppProcesses.isNotEmpty()) runningAppProcesses else null
                var result: Any? = if (virElements != null) {
                    val firstOrNull: Any? = virElements.asSequence().firstOrNull(predicate = { processInfo ->
                        processInfo.importance == 100 && processInfo.processName == packageName
                    })
                    // Example: a process named like this package at importance 100 gives false;
                    // the same name at importance 200, or importance 100 under another name,
                    // leaves the result true.
                    firstOrNull == null
                } else {
                    true
                }
                return result
            }
            1 -> {
                (this.target as ChatScreenActivity).ratingSheet?.show()
                // Returns null here, unlike the Unit returned by the other branches.
                return null
            }
            else -> {
                // The timer is held statically, so it is cancelled before dismissing to keep it
                // from ticking on after the dialog closes; the listener hears about the
                // phone-number edit before dismiss runs.
                val activeTimer: CountDownTimer? = OtpDialogFragment.activeTimer
                if (activeTimer != null) {
                    activeTimer.cancel()
                }
                (this.target as OtpDialogFragment).requestListener?.onPhoneNoEditClick()
                (this.target as OtpDialogFragment).dismiss()
                return Unit
            }
        }
    }
}
