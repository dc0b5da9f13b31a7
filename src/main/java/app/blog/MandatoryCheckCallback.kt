package app.blog

import app.helpers2.OtpDialogFragment
import app.pinfield.OnOtpChangedListener

/**
 * A callback whose kind says what its target is. Kind 5: the target is the report screen whose
 * mandatory consent checks are watched (the consent rows call it back when one is toggled). Kind
 * 7: the target is the OTP sheet, and each change of the PIN field is kept as its code.
 */
class MandatoryCheckCallback(@JvmField val target: Any, @JvmField val kind: Int) : OnOtpChangedListener {

    override fun onOtpChanged(text: String) {
        if (kind == 7) {
            // Partial codes are kept too; the submit click checks the length.
            (target as OtpDialogFragment).otpValue = text.trim()
        }
    }
}
