package app.helpers2

import android.view.View

/**
 * Click listener of the OTP sheet: kind 0 picks SMS, 1 picks WhatsApp, 2 resends the code and 3
 * closes the sheet.
 */
class ChannelUpsertType(private val fragment: OtpDialogFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> selectMode(sms = true)
            1 -> selectMode(sms = false)
            2 -> {
                // A resend asks for the code again and restarts the countdown; startTimer lowers
                // resendCount, so no resend is offered once it reaches zero.
                if (fragment.resendCount > 0) {
                    fragment.callbacks.onPhoneNoAuth(fragment.phoneNumber, true, fragment.countryCode)
                    fragment.resetTimer()
                    fragment.startTimer()
                }
            }
            else -> fragment.dismissAllowingStateLoss()
        }
    }

    private fun selectMode(sms: Boolean) {
        fragment.smsOption.isSelected = sms
        fragment.whatsappOption.isSelected = !sms
        fragment.applyStyledText(fragment.attachedContext, if (sms) "SMS" else "whatsapp", fragment.smsLabel)
    }
}
