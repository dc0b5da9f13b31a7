/*
 * Observer function for LocationFragment. Kind 0 starts location tracking once a settings response
 * arrives. Any other kind treats the value as a loading flag and shows either the progress view or
 * the content view, never both.
 */
package app.onboarding.screens

import android.view.View
import app.binding.LocationPromptBinding
import com.google.android.gms.location.LocationSettingsResponse as e_2

class StateObserverLambda(
    private val owner: LocationFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as e_2
                owner.startLocationTracking()
            }
            else -> {
                val isLoading = value as Boolean
                val binding = owner.binding as LocationPromptBinding
                binding.progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
                binding.contentView.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }
    }
}
