package location

import com.google.android.gms.location.LocationResult

/** Told of each location update (null when the update carried no result). */
interface LocationUpdateCallback {
    fun onLocationResult(result: LocationResult?)
}
