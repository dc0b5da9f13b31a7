package app.tasks3

import android.view.View
import com.telvavia.phone.advice.userOnboarding.AppAndConsultationLanguageActivity
import com.telvavia.phone.advice.utils.AdviceUtils

class DialogClickListener(private val activity: AppAndConsultationLanguageActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Type 0 goes back, type 1 dismisses and submits with the token header, and any other
        // value dismisses and finishes.
        if (type != 0) {
            if (type != 1) {
                // Dismiss the unsaved-changes dialog and close the screen.
                activity.dialogUnsavedChanges?.dismiss()
                activity.finish()
            } else {
                // Dismiss the unsaved-changes dialog and submit through the view model.
                activity.dialogUnsavedChanges?.dismiss()
                val viewModel = activity.viewModel
                viewModel.setLanguageOnBackEnd()
            }
        } else {
            activity.onBackPressed()
        }
    }
}
