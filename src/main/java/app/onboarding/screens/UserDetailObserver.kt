/*
 * Receives values from FillUserDetailFragment's view model, cast by type. Type 0 stores a String
 * as the logged-in user name, but only while an activity is attached. Type 1 logs API_SUCCESS and
 * replaces the screen with onboarding. Type 2 logs API_FAILED and shows the message in a snackbar.
 * Any other type reads a Boolean and shows or hides the progress bar.
 */
package app.onboarding.screens

import android.view.View
import com.telvavia.phone.advice.R
import app.preferences.AppPreferences

class UserDetailObserver(private val fragment: FillUserDetailFragment, private val type:Int) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val userName = it as String
                fragment.activity?.let { activity -> AppPreferences.setLoggedInUserName(activity, userName) }
            }
            1 -> {
                fragment.logScreenEvent(String.format("%s_%s","FillUserDetailScreen","API_SUCCESS"))
                // Tagged with OnboardingFragment.TAG, the same as the skip path, so both routes
                // leave the same back stack entry.
                fragment.requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.frame, OnboardingFragment())
                    .addToBackStack(OnboardingFragment.TAG).commit()
            }
            2 -> {
                val message = it as String?
                fragment.logScreenEvent(String.format("%s_%s","FillUserDetailScreen","API_FAILED"))
                fragment.showSnackbar(fragment.binding.root, message!!)
            }
            else -> fragment.binding.progressBar.visibility = if (it as Boolean) View.VISIBLE else View.GONE

        }
    }

}
