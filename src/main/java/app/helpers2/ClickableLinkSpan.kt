/*
 * Makes a text span whose click and drawing depend on kind. Kinds 0 and 1 treat target as
 * LoginSignUpActivity: with a network they log the click and open the terms or privacy screen,
 * otherwise they show an error toast. Any other kind calls target as a no-argument function.
 */
package app.helpers2

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.NewPeivacyPolicy
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.utils.AdviceUtils

class ClickableLinkSpan(
    val target: Any,
    val kind: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val activity = target as LoginSignUpActivity
                if (AdviceUtils.isNetworkAvailable) {
                    // The click is tracked before the screen opens; an offline tap neither tracks
                    // nor navigates.
                    activity.trackButtonClick("TnC")
                    activity.startActivity(Intent(activity, New_TermsAndConditions::class.java))
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val activity = target as LoginSignUpActivity
                if (AdviceUtils.isNetworkAvailable) {
                    activity.trackButtonClick("PrivacyPolicy")
                    activity.startActivity(Intent(activity, NewPeivacyPolicy::class.java))
                } else {
                    Toast.makeText(activity, activity.resources.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            else -> (target as () -> Unit).invoke()
        }
    }

    /**
     * Kind 2 only turns on underline and skips the base call, so the link colour the base class
     * sets is not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            2 -> ds.isUnderlineText = true
            else -> super.updateDrawState(ds)
        }
    }
}
