package callbacks

import android.app.Activity
import android.content.Intent
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import language.PlacePrediction

/**
 * The Google Places answers of the place search. Kind 0 takes the autocomplete predictions into the
 * screen's result list (shown when the request completes); kind 1 takes a fetched place and returns
 * it to the caller (name, coordinates as "latlong"/"loc", id, address) and closes the screen.
 */
class PlaceResultHandler(private val activity: NewSearchPlaceActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        when (kind) {
            0 -> {
                val predictions = (response as FindAutocompletePredictionsResponse).autocompletePredictions
                activity.resultList.clear()
                for (prediction in predictions) {
                    activity.resultList.add(
                        PlacePrediction(
                            prediction.placeId,
                            prediction.getFullText(null),
                            prediction.getPrimaryText(null),
                            prediction.getSecondaryText(null)
                        )
                    )
                }
            }
            else -> {
                val place = (response as FetchPlaceResponse).place
                activity.hideKeyboard()
                val intent = Intent()
                intent.putExtra("display_place", place.name)
                intent.putExtra("PlaceName", place.name)
                intent.putExtra("place", place.id)
                intent.putExtra("Address", place.address)
                place.latLng?.let {
                    intent.putExtra("latlong", it.latitude.toString())
                    intent.putExtra("loc", it.longitude.toString())
                }
                intent.putExtra("IsFromGoogle", true)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
