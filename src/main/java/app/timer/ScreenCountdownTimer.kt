/*
 * Runs a one-second-step Android countdown that, depending on an integer type, drives one of
 * several screens or components. The constructors fix both the type and the target, and onTick and
 * onFinish branch on that type and cast the target to the matching class, so each pairing must
 * agree or the cast throws ClassCastException. Most on-screen types turn the remaining
 * milliseconds into whole seconds each tick and, on finish, show a zero reading and switch
 * layouts. Callers run it through the usual CountDownTimer start and cancel calls.
 */
package app.timer

import android.content.res.Resources
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import app.helpers2.OtpDialogFragment
import app.support3.DatabaseConnection
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.telvavia.phone.advice.dialoginterface.PhoneVerifySheet
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.DeleteDeactivateOTP
import com.telvavia.phone.advice.javaclass.Thank_You
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton

class ScreenCountdownTimer : CountDownTimer {
    // Selects which screen or component the timer drives in onTick/onFinish.
    val type: Int

    // The object the timer acts on, cast according to type.
    val target: Any?

    constructor(totalTime: Long, databaseConnection: DatabaseConnection) : super(totalTime, 1000) {
        // Type 7 ticks through stopTick and, in onFinish, falls into the else branch, which
        // expects a DatabaseConnection target.
        this.type = 7
        this.target = databaseConnection
    }

    /**
     * General form for types 0 and 3 to 6, which have no dedicated constructor; the caller must
     * pass a target of the class that type casts to.
     */
    constructor(totalTime: Long, type: Int, target: Any?) : super(totalTime, 1000) {
        this.type = type
        this.target = target
    }

    /**
     * Runs for one second, so the record button's popup is dismissed about a second after start.
     */
    constructor(recordButtonObj: RecordButton) : super(1000, 1000) {
        this.type = 1
        this.target = recordButtonObj
    }

    /**
     * Fifteen-second wait for the profile screen.
     */
    constructor(mProfile: AstroProfile) : super(15000, 1000) {
        this.type = 2
        this.target = mProfile
    }

    override fun onFinish() {
        when (type) {
            0 -> {
                val obj = target as CTFirebaseMessagingReceiver
                // CleverTap's finishReceiverAndCancelTimer is private, so it is reached reflectively.
                CTFirebaseMessagingReceiver::class.java.getDeclaredMethod("finishReceiverAndCancelTimer", String::class.java)
                    .apply { isAccessible = true }.invoke(obj, "receiver life time is expired")
            }
            1 -> {
                val recordButton = target as RecordButton
                // The popup may never have been created, so it is checked for null before
                // isShowing.
                if (recordButton.popupWindow != null) {
                    if (recordButton.popupWindow!!.isShowing) recordButton.popupWindow!!.dismiss()
                }
            }
            2 -> {
                val mProfileViewModel = target as AstroProfile
                // The countDownTimer property must be non-null here, or the !! throws; nulling it
                // afterwards lets the profile tell that no wait is pending.
                mProfileViewModel.countDownTimer!!.cancel()
                mProfileViewModel.countDownTimer = null
                // The flag is set before onWaitTimerFinished runs, so that call already sees it as
                // true.
                mProfileViewModel.awaitingQueueEstimate = true
                mProfileViewModel.onWaitTimerFinished()
            }
            3 -> {
                val mDeleteDeactivateOtp = target as DeleteDeactivateOTP
                mDeleteDeactivateOtp.binding.timerText.text =
                    Html.fromHtml("00:00").toString() + " seconds"
                mDeleteDeactivateOtp.binding.timerLayout.visibility = View.GONE
                mDeleteDeactivateOtp.binding.resendLayout.visibility = View.VISIBLE
                mDeleteDeactivateOtp.hideProgress()
            }
            4 -> {
                val mThankyou = target as Thank_You
                mThankyou.binding.timerText.text = mThankyou.resources.getString(2132019396)
                // Ends the screen's own countDownTimer before leaving the screen through
                // onBackPressed.
                mThankyou.countDownTimer.cancel()
                mThankyou.onBackPressed()
            }
            5 -> {
                val mPhoneVerifySheet = target as PhoneVerifySheet

                mPhoneVerifySheet.binding. timerText.text = Html.fromHtml("00.00").toString() + mPhoneVerifySheet.context.resources.getString(2132019139)
                mPhoneVerifySheet.binding. timerLayout.visibility = View.GONE
                // The old layout starts fading out and is hidden, then the new layout is shown and
                // fades in.
                mPhoneVerifySheet.binding.fadeOutLayout.startAnimation(mPhoneVerifySheet.fadeOut)
                mPhoneVerifySheet.binding.fadeOutLayout.visibility = View.GONE
                mPhoneVerifySheet.binding.fadeInLayout.visibility = View.VISIBLE
                mPhoneVerifySheet.binding.fadeInLayout.startAnimation(mPhoneVerifySheet.fadeIn)
            }
            6 -> {
                val mOtpDialogFragment = target as OtpDialogFragment
                try {
                    // UI is touched only while the fragment is added and its activity exists and
                    // is not destroyed; otherwise the finish does nothing.
                    if (mOtpDialogFragment.activity != null && !mOtpDialogFragment.activity!!.isDestroyed && mOtpDialogFragment.isAdded) {
                        // Leaves the fragment's isVerified flag false once time runs out.
                        mOtpDialogFragment.isVerified=false
                        mOtpDialogFragment.timerText.setText(
                             Html.fromHtml("00.00  "+

                                 mOtpDialogFragment.resources.getString(2132019139)
                            )
                        )

                        mOtpDialogFragment.timerLayout.visibility = View.GONE
                        // Swaps the resend section for the resend container, each with its own
                        // slide animation.
                        mOtpDialogFragment.resendLayout.startAnimation(mOtpDialogFragment.slideOut)
                        mOtpDialogFragment.resendLayout.visibility = View.GONE
                        mOtpDialogFragment.resendContainer.visibility = View.VISIBLE
                        mOtpDialogFragment.resendContainer.startAnimation(
                            mOtpDialogFragment.slideIn

                        )
                    }
                } catch (e: Resources.NotFoundException) {
                    // A missing resource is only logged, leaving the views as they were.
                    e.printStackTrace()
                }
            }
            else -> (target as DatabaseConnection).onTimerFinished()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // A local copy is needed because types 3, 4 and 6 divide it down to whole seconds in
        // place.
        var millisUntilFinished = millisUntilFinished
        when (type) {
            0 -> pauseTick(millisUntilFinished)
            1 -> restartTick(millisUntilFinished)
            2 -> resumeTick(millisUntilFinished)
            3 -> {
                // For example, 125000 ms becomes 125 s, split into 2 minutes and 5 seconds, and
                // shown as "02:05s".
                millisUntilFinished /= 1000
                val sec = (millisUntilFinished % 60)
                val min = (millisUntilFinished / 60)
                val timeStr = String.format("%02d:%02d", min, sec)
                (target as DeleteDeactivateOTP).binding.timerText.text =
                    Html.fromHtml(timeStr + "s")

            }
            4 -> {
                // For example, 59000 ms becomes 59 s and is shown as "00:59".
                millisUntilFinished /= 1000

                (target as Thank_You).binding.timerText.text = String.format("%02d", (millisUntilFinished / 60)) + ":" + String.format("%02d", (millisUntilFinished % 60))
            }
            5 -> {
                // Shows whole seconds only, with no minute split; 42000 ms gives "42" followed by
                // a string resource.
                var str = (millisUntilFinished / 1000).toString()
                val phoneVerifySheet = target as PhoneVerifySheet


               phoneVerifySheet.binding.timerText.text = Html.fromHtml(str).toString() + phoneVerifySheet.context.resources.getString(2132019139)

            }

            6 -> {
                val mOtpDialogFragment = target as OtpDialogFragment
                try {
                    // Same guard as in onFinish, so ticks that arrive after the fragment has gone
                    // away change nothing.
                    if (mOtpDialogFragment.activity != null && !mOtpDialogFragment.activity!!.isDestroyed && mOtpDialogFragment.isAdded) {
                        // The division happens inside the guard, so the value is only scaled when
                        // it will be shown.
                        millisUntilFinished /= 1000
                        val sec = (millisUntilFinished % 60)
                        val min = (millisUntilFinished / 60)
                        val timeStr = String.format("%02d:%02d", min, sec)
                        mOtpDialogFragment.timerText.text = Html.fromHtml(timeStr + "s")
                    }
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                }
            }
            // Type 7, like any unknown type, ends up in stopTick.
            7 -> stopTick(millisUntilFinished)
            else -> stopTick(millisUntilFinished)
        }
    }

    private fun pauseTick(l: Long) {
    }

    private fun resumeTick(l: Long) {
    }

    private fun restartTick(l: Long) {
    }

    private fun stopTick(l: Long) {
    }
}
