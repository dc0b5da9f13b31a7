package app.helpers2

import android.view.View

/**
 * Click listener of the OTP sheet: kind 0 sends the code by SMS, 1 by WhatsApp, 2 submits the
 * code typed and 3 closes the sheet.
 */
class ChannelUpsertType(private val fragment: OtpDialogFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> selectMode(sms = true)
            1 -> selectMode(sms = false)
            2 -> {
                // Submits the code typed (or filled in from the SMS); a code shorter than six
                // characters is not sent.
                val code = fragment.pinField.text?.toString()?.trim() ?: ""
                if (code.length >= 6) {
                    fragment.otpValue = code
                    fragment.callbacks.onPhoneNoAuth(code, false, "SMS")
                }
            }
            else -> fragment.dismissAllowingStateLoss()
        }
    }

    private fun selectMode(sms: Boolean) {
        // Picking a channel sends the code again by it and restarts the countdown.
        val mode = if (sms) "SMS" else "whatsapp"
        fragment.smsOption.isSelected = sms
        fragment.whatsappOption.isSelected = !sms
        fragment.applyStyledText(fragment.attachedContext, mode, fragment.smsLabel)
        fragment.resetTimer()
        fragment.startTimer()
        fragment.callbacks.onPhoneNoAuth(fragment.phoneNumber, true, mode)
    }
}
