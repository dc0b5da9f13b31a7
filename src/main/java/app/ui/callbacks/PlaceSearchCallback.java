/*
 * Receives Google Places results for the place search screen. In mode 0 it collects autocomplete
 * predictions into recentPlaces. As a completion listener, once the task succeeds, it copies
 * recentPlaces into searchResults and refreshes the adapter; onComplete ignores the mode. In any
 * other mode it takes a fetched place, hides the keyboard, returns the place's details to the
 * calling activity as a RESULT_OK intent, and finishes.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.telvavia.phone.advice.javaclass.OldSearchPlaceActivity;

import language.PlacePrediction;
import tasks.SuccessListener;

/**
 * Callback for Google Places search operations in {@link OldSearchPlaceActivity}.
 * The {@code mode} field selects between autocomplete results and fetched place details.
 */
public final class PlaceSearchCallback implements SuccessListener, OnCompleteListener {
    public final OldSearchPlaceActivity activity;
    /**
     * 0 means the result is a FindAutocompletePredictionsResponse; any other value means a
     * FetchPlaceResponse, and a result of the wrong kind throws ClassCastException.
     */
    public final int mode;

    public PlaceSearchCallback(OldSearchPlaceActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        OldSearchPlaceActivity a = this.activity;
        switch (this.mode) {
            case 0:
                // Collect autocomplete suggestions
                FindAutocompletePredictionsResponse findResponse = (FindAutocompletePredictionsResponse) result;
                RectangularBounds rectangularBounds = OldSearchPlaceActivity.DEFAULT_BOUNDS;
                a.getClass();
                // Each prediction is appended to whatever recentPlaces already holds; passing null
                // as the style to the text getters yields plain text with no styled spans.
                for (AutocompletePrediction autocompletePrediction : findResponse.getAutocompletePredictions()) {
                    a.recentPlaces.add(new PlacePrediction(
                        autocompletePrediction.getPlaceId(),
                        autocompletePrediction.getFullText(null),
                        autocompletePrediction.getPrimaryText(null),
                        autocompletePrediction.getSecondaryText(null)));
                }
                break;
            default:
                // Return the fetched place details to the caller
                FetchPlaceResponse fetchResponse = (FetchPlaceResponse) result;
                RectangularBounds rectangularBounds2 = OldSearchPlaceActivity.DEFAULT_BOUNDS;
                a.getClass();
                Place place = fetchResponse.getPlace();
                // A null place leaves the screen open with no result set.
                if (place != null) {
                    // If getLatLng() returns null because coordinates were not part of the fetch,
                    // the exception is printed and the activity neither sets a result nor
                    // finishes.
                    try {
                        View currentFocus = a.getCurrentFocus();
                        // The keyboard is closed only when some view holds focus, since that
                        // view's window token is needed.
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) a.getSystemService("input_method");
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                        Intent intent = new Intent();
                        // String.valueOf turns a missing address, id or name into the text "null"
                        // rather than leaving the extra unset.
                        intent.putExtra("Address", String.valueOf(place.getAddress()));
                        intent.putExtra("place", String.valueOf(place.getId()));
                        intent.putExtra("PlaceName", String.valueOf(place.getName()));
                        intent.putExtra("Place", place);
                        // Latitude goes under "latlong" and longitude under "loc", both as
                        // doubles.
                        intent.putExtra("latlong", place.getLatLng().latitude);
                        intent.putExtra("loc", place.getLatLng().longitude);
                        intent.putExtra("IsFromGoogle", true);
                        // -1 is Activity.RESULT_OK.
                        a.setResult(-1, intent);
                        a.finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        RectangularBounds rectangularBounds = OldSearchPlaceActivity.DEFAULT_BOUNDS;
        OldSearchPlaceActivity a = this.activity;
        a.getClass();
        // searchResults is rebuilt from recentPlaces only when task.isSuccessful() is true.
        if (task.isSuccessful()) {
            // Clearing before addAll makes searchResults an exact copy of recentPlaces as it
            // stands when the task completes.
            a.searchResults.clear();
            a.searchResults.addAll(a.recentPlaces);
            a.adapter.notifyDataSetChanged();
        }
    }
}
