/*
 * Handles Play Services task results for NewSearchPlaceActivity and writes them back into the
 * activity's fields and views. Kind 0 takes a last-known location, kind 1 refreshes the place list
 * after a search, and any other kind acts on a location-settings check. onFailure handles failed
 * tasks the same way whatever the kind.
 */
package app.ui.callbacks

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationSettingsResponse as ApiResult
import com.google.android.gms.location.LocationServices
import app.strings.StringUtils
import app.tasks.FailureListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.telvavia.phone.advice.adapters.TypefaceItemAdapter
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import language.PlacePrediction

class SearchPlaceCallback(val activity: NewSearchPlaceActivity, val kind: Int) :
    OnCompleteListener<Any>, FailureListener {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                // Result of the last known location lookup
                val rawLocation = task.result
                // A null result means there is no last known location, which triggers a one-off
                // request below.
                var location = rawLocation as Location?
                if (location == null) {
                    // Build location request
                    val locationRequest = LocationRequest()
                    // Priority value 100, zero intervals and a single update ask for one fix. That
                    // fix goes to the activity's locationCallback, not back to this listener.
                    locationRequest.setPriority(100)
                    locationRequest.setInterval(0L)
                    locationRequest.setFastestInterval(0L)
                    locationRequest.setNumUpdates(1)

                    activity.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                    // Either fine or coarse permission is enough. With neither granted, nothing is
                    // requested and this branch ends silently.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity.mFusedLocationClient.requestLocationUpdates(
                            locationRequest,
                            activity.locationCallback,
                            Looper.myLooper()
                        )
                    }
                } else {
                    // location != null
                    activity.storedLatitude = location.latitude
                    activity.storedLongitude = location.longitude
                    // A new NetworkChecker is created for each result and kept on the activity for
                    // the connectivity check below.
                    activity.prefsHelper = NetworkChecker(activity)
                    val latStr = activity.storedLatitude.toString()
                    val lngStr = activity.storedLongitude.toString()
                    // Proceeds unless both coordinates print as exactly 0.0. For example, latitude
                    // 0.0 with longitude 12.5 still passes, because only one comparison needs to
                    // differ.
                    if (!StringUtils.equals(latStr, "0.0", true) || !StringUtils.equals(lngStr, "0.0", true)) {
                        // map to floats
                        activity.latitude = activity.storedLatitude.toFloat()
                        activity.longitude = activity.storedLongitude.toFloat()
                        val cd = activity.prefsHelper
                        // Without a connection the coordinates are still stored, but no geocode
                        // request is made.
                        if (cd.isConnected()) {
                            val mGeoCodeApiCall = activity.geoCodeApiCall
                            mGeoCodeApiCall.getGeoCodeDetail(location.latitude.toString(), location.longitude.toString())
                        }
                    }
                }
            }

            // Kind 1 acts only on success; a failed task changes nothing here.
            1 -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                if (task.isSuccessful) {
                    // copy resultList into mResultList and show it
                    val mResultList = activity.placeList!!
                    mResultList.clear()
                    mResultList.addAll(activity.resultList)
                    val adapter = activity.listener
                    // The adapter is built on the first successful result and attached to
                    // listView. Later results reuse it and only signal a data change.
                    if (adapter == null) {
                        val adapterNew = TypefaceItemAdapter(activity, activity.placeList as ArrayList<PlacePrediction>, activity)
                        activity.listener = adapterNew
                        (activity.binding.listView as RecyclerView).adapter = adapterNew
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                    (activity.binding.listView as RecyclerView).visibility = View.VISIBLE
                    (activity.binding.labelThree as ImageView).visibility = View.VISIBLE
                }
            }

            else -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                // Location settings check and its API exception handling
                try {
                    // getResult rethrows the task's failure when it is an ApiException. The
                    // response itself is unused; only getting it matters.
                    @Suppress("UNUSED_VARIABLE")
                    val ignored = task.getResult(ApiException::class.java) as ApiResult
                    // Even with settings satisfied, AdviceUtils must also report location enabled
                    // before getLocation runs. Otherwise the location_message toast is shown.
                    if (AdviceUtils.isLocationEnabled) {
                        activity.getLocation()
                    } else {
                        android.widget.Toast.makeText(
                            activity,
                            activity.resources.getString(com.telvavia.phone.advice.R.string.location_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: ApiException) {
                    when (e.statusCode) {
                        // Only a ResolvableApiException opens the system dialog, and its outcome
                        // comes back to the activity under locationSettingsRequestCode.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                if (e is ResolvableApiException) {
                                    e.startResolutionForResult(activity, activity.locationSettingsRequestCode)
                                }
                            } catch (e1: IntentSender.SendIntentException) {
                                // If the resolution intent cannot be sent or a cast fails, the ok
                                // toast is shown instead.
                                android.widget.Toast.makeText(
                                    activity,
                                    activity.resources.getString(com.telvavia.phone.advice.R.string.ok),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } catch (e1: ClassCastException) {
                                android.widget.Toast.makeText(
                                    activity,
                                    activity.resources.getString(com.telvavia.phone.advice.R.string.ok),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Settings that cannot be changed also end in the ok toast. All other
                        // status codes are ignored.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            android.widget.Toast.makeText(
                                activity,
                                activity.resources.getString(com.telvavia.phone.advice.R.string.ok),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Only an ApiException resets the screen: the secondary card and list are hidden and the
     * primary view is shown. Other exceptions leave the views as they are.
     */
    override fun onFailure(e: Exception) {
        @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
        if (e is ApiException) {
            (activity.binding.secondaryCard as LinearLayout).visibility = View.GONE
            (activity.binding.listView as RecyclerView).visibility = View.GONE
            (activity.binding.primaryView as RelativeLayout).visibility = View.VISIBLE
        }
    }
}
