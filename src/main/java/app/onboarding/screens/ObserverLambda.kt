/*
 * A single callback class whose caseIndex picks one of four NotificationFragment reactions. Cases
 * 0 to 2 ignore the argument, while every other index needs a Boolean and throws on any other
 * value, including null.
 */
package app.onboarding.screens

import android.view.View
import app.binding.LocationScreenBinding

class ObserverLambda : Function1<Any?, Unit> {
    private val owner: NotificationFragment
    private val caseIndex: Int

    constructor(owner: NotificationFragment, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.owner = owner
    }

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                owner.startLocationTracking()
                return
            }
            1 -> {
                owner.logScreenEvent(String.format("%s_%s", "NotificationScreen", "ERROR_LOCATION_IQ"))
                owner.navigateToWelcome()
                return
            }
            2 -> {
                owner.logScreenEvent(String.format("%s_%s", "NotificationScreen", "API_FAIL"))
                owner.navigateToWelcome()
                return
            }
            else -> {
                val binding = owner.binding as LocationScreenBinding
                val isVisible = p1 as Boolean
                // true shows the progress bar and hides both buttons; false hides the bar and
                // shows both buttons.
                binding.progressBar.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding.btnAccess.visibility = if(!isVisible) View.VISIBLE else View.GONE
                binding.btnLater.visibility = if(isVisible) View.GONE else View.VISIBLE
                return
            }
        }
    }
}
