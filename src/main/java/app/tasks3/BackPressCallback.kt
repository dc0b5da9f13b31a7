package app.tasks3

import androidx.activity.OnBackPressedCallback

/**
 * Takes the back press of the onboarding screen while enabled, so back does not pop the
 * onboarding fragment and leave the screen empty; the user leaves onboarding through its steps.
 */
class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
