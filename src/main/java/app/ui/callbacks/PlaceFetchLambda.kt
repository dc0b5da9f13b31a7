/*
 * Handles Google Places responses for the place search screen. Mode 0 appends autocomplete
 * predictions to the activity's resultList, and any other mode packs a fetched place into the
 * screen's result Intent and closes the screen.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import language.PlacePrediction

class PlaceFetchLambda(
    val activity: NewSearchPlaceActivity,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val response = value as FindAutocompletePredictionsResponse?
                for (prediction in response!!.getAutocompletePredictions()) {
                    activity.resultList.add(
                        PlacePrediction(
                            prediction.getPlaceId(),
                            prediction.getFullText(null),
                            prediction.getPrimaryText(null),
                            prediction.getSecondaryText(null)
                        )
                    )
                }
            }
            else -> {
                val response = value as FetchPlaceResponse?
                val place = response!!.getPlace()
                // The extras carry the address, id, name and the Place itself. Latitude goes under
                // latlongd and longitude under locd, each null when the place has no coordinates,
                // and IsFromGoogle marks the source.
                if (place != null) {
                    try {
                        activity.hideKeyboard()
                        val intent = Intent()
                        intent.putExtra("Address", place.getAddress().toString())
                        intent.putExtra("place", place.getId().toString())
                        intent.putExtra("PlaceName", place.getName().toString())
                        intent.putExtra("Place", place)
                        val latLng = place.getLatLng()
                        intent.putExtra(
                            "latlongd",
                            if (latLng != null) latLng.latitude else null
                        )
                        val latLng1 = place.getLatLng()
                        intent.putExtra(
                            "locd",
                            if (latLng1 != null) latLng1.longitude else null
                        )
                        intent.putExtra("IsFromGoogle", true)
                        // The result is set and the screen finishes together. An exception while
                        // building the intent is printed and the screen stays open.
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
