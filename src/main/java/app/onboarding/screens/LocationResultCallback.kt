/*
 * Receives location updates for several screens and uses the integer kind to decide where the last
 * fix goes. Kinds 0 and 1 and the default branch save the fix through a view model's
 * saveUserLocation, using the location id key and token header read from the activity, and then
 * stop tracking. Kind 2 only stores the coordinates on the search screen, and kind 3 stores the
 * location on UserLocation and requests updates again when none is available. owner is cast to the
 * type each kind expects, so a mismatched kind and owner throws ClassCastException on the first
 * callback.
 */
package app.onboarding.screens

import android.view.View
import app.binding.LocationScreenBinding
import com.google.android.gms.location.LocationCallback as b_2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.telvavia.phone.advice.baseclass.BaseLocationFragment
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.javaclass.UserLocation
import com.telvavia.phone.advice.utils.AdviceUtils
import androidx.lifecycle.ViewModelProvider
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

class LocationResultCallback(
    private val owner: Any,
    private val kind: Int
) : b_2() {
    /**
     * Only kind 3 reacts here: when location is reported unavailable it asks for updates again.
     * Every other kind ignores availability changes.
     */
    override fun onLocationAvailability(availability: LocationAvailability) {
        when (kind) {
            3 -> {
                if (!availability.isLocationAvailable) {
                    (owner as UserLocation).getLocationUpdates()
                }
            }
        }
    }

    override fun onLocationResult(result: LocationResult) {
        when (kind) {
            0 -> {
                val locationFragment = owner as LocationFragment
                val context = locationFragment.activity
                // Nothing happens if the fragment has no activity or the result carries no last
                // location, so updates keep arriving until a usable fix comes in.
                context?.let { ctx ->
                    val location = result?.lastLocation
                    location?.let {
                        locationFragment.viewModel.saveUserLocation(
                            it,
                            AdviceUtils.getLocationIdKey(ctx),
                            AdviceUtils.getTokenHeader(ctx)
                        )
                        // Removing the fragment's registered callback right after the first usable
                        // fix means later updates don't trigger another save through it.
                        locationFragment.fusedLocationClient?.apply {
                            flushLocations()
                            removeLocationUpdates(locationFragment.locationCallback)
                        }
                        // Records in private preferences (mode 0 is MODE_PRIVATE) that a location
                        // was sent; apply() writes asynchronously.
                        ctx.getSharedPreferences("IS_LOCATION_SENT", 0).edit().apply {
                            putBoolean("IS_LOCATION_SENT", true)
                            apply()
                        }
                        // The event name comes out as LocationScreen_SEND_LATLNG.
                        locationFragment.logScreenEvent(
                            String.format(
                                "%s_%s",
                                "LocationScreen",
                                "SEND_LATLNG"
                            )
                        )
                        // exitFlow runs last, after the save request, the update removal and the
                        // preference write have all been issued.
                        locationFragment.exitFlow()
                    }
                }
            }

            1 -> {
                val notificationFragment = owner as NotificationFragment
                notificationFragment.activity?.let { ctx ->
                    result?.lastLocation?.let { loc ->
                        (notificationFragment.binding as LocationScreenBinding).apply {
                            // Switches the screen to its progress state as the save is requested;
                            // the cast assumes this fragment's binding is a LocationScreenBinding.
                            progressView.visibility = View.VISIBLE
                            formView.visibility = View.GONE
                            errorView.visibility = View.GONE
                        }
                        notificationFragment.viewModel.saveUserLocation(
                            loc,
                            AdviceUtils.getLocationIdKey(ctx),
                            AdviceUtils.getTokenHeader(ctx)
                        )
                        notificationFragment.fusedLocationClient?.apply {
                            flushLocations()
                            removeLocationUpdates(notificationFragment.locationCallback)
                        }
                    }
                }
            }

            2 -> {
                val place = owner as NewSearchPlaceActivity
                // Only the coordinates are kept. Nothing is saved or unsubscribed, so each later
                // update overwrites them.
                result?.lastLocation?.let { loc ->
                    place.storedLatitude = loc.getLatitude()
                    place.storedLongitude = loc.getLongitude()
                }
            }

            3 -> {
                val userLocation = owner as UserLocation
                result?.let {
                    userLocation.location = it.lastLocation
                    userLocation.checkLocationOption(true)
                } ?: userLocation.getLocationUpdates()
            }

            else -> {
                val baseFragment = owner as BaseLocationFragment
                baseFragment.activity?.let { ctx ->
                    result?.lastLocation?.let {
                        // The view model comes from a ViewModelProvider on the activity, so it is
                        // the activity-scoped instance shared with that activity's fragments, not
                        // one scoped to this fragment.
                        ViewModelProvider(ctx).get(UserOnboardingViewModel::class.java).saveUserLocation(
                            it,
                            AdviceUtils.getLocationIdKey(ctx),
                            AdviceUtils.getTokenHeader(ctx)
                        )
                        baseFragment.stopLocationTracking()
                    }
                }
            }
        }
    }
}
