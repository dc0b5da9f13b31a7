/*
 * A one-argument callback whose type picks the action. Type 0 opens the astrologer profile screen,
 * taking the argument as a login id. Any other type treats the argument as a consultation record
 * and plays it in the activity's audio bottom sheet.
 */
package app.ui.callbacks

import android.content.Intent
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.main.ui.dialog.PlayAudioBottomSheet

class ConsultationActionLambda(
    val activity: ActivityMyConsultationNew,
    val parentActivity: ActivityMyConsultationNew,
    val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            // A null or non-numeric id becomes a null extra through toIntOrNull rather than
            // throwing.
            0 -> {
                // p1 is the astrologer login id as the row hands it on, a String (or null).
                activity.startActivity(
                    Intent(parentActivity, AstroProfile::class.java)
                        .putExtra(
                            "AstrologerLoginId",
                            (p1 as String?)?.toIntOrNull()
                        )
                        .putExtra("Notification", false)
                )
            }
            else -> {
                // List here is the imported consultation model, not the Kotlin collection; any
                // other argument throws ClassCastException.
                val consultationData = p1 as List
                activity.buttonClickedEvent("PlayAudio", null)
                // The sheet is created once and kept on the activity, so later clicks reuse it and
                // only refresh its content before showing it.
                if (activity.mPlayAudioBottomSheetDialog == null) activity.mPlayAudioBottomSheetDialog = PlayAudioBottomSheet(parentActivity)
                activity.mPlayAudioBottomSheetDialog!!.update(consultationData)
                activity.mPlayAudioBottomSheetDialog!!.show()
            }
        }
    }
}
