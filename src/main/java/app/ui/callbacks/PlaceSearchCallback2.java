/*
 * Handles the asynchronous results of place searches for the SearchPlace screen. With type 0,
 * successes add autocomplete predictions to searchPlace.predictions, and the completion callback
 * copies predictions into the displayed places list and shows it. With any other type, a success
 * carries a fetched place, which is handed back to the caller as an Intent result before the
 * screen finishes. API failures switch the screen to its error layout. The type decides only how
 * onSuccess reads its result object.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.telvavia.phone.advice.adapters.TypefaceItemAdapter;
import com.telvavia.phone.advice.javaclass.SearchPlace;

import language.PlacePrediction;

public final class PlaceSearchCallback2 implements OnSuccessListener, OnCompleteListener, OnFailureListener {

    /**
     * 0 for autocomplete responses, anything else for fetch-place responses; a mismatched type
     * makes the cast in onSuccess throw ClassCastException.
     */
    public final int type;

    public final SearchPlace place;

    public PlaceSearchCallback2(SearchPlace searchPlace, int i) {
        this.type = i;
        this.place = searchPlace;
    }

    @Override
    public final void onComplete(Task task) {
        RectangularBounds rectangularBounds = SearchPlace.locationBias;
        SearchPlace searchPlace = this.place;
        searchPlace.getClass();
        // Only a successful task refreshes the list; a failed one is handled by onFailure.
        if (task.isSuccessful()) {
            // places is cleared and refilled from predictions, so it shows all of predictions; in
            // this file predictions is only appended to, never cleared.
            searchPlace.places.clear();
            searchPlace.places.addAll(searchPlace.predictions);
            // The adapter is built and attached on the first result and only told to refresh after
            // that.
            if (searchPlace.countryAdapter == null) {
                searchPlace.countryAdapter = new TypefaceItemAdapter(searchPlace, searchPlace.places, searchPlace);
                searchPlace.binding.resultsRecyclerView.setAdapter(searchPlace.countryAdapter);
            } else {
                searchPlace.countryAdapter.notifyDataSetChanged();
            }
            searchPlace.binding.resultsRecyclerView.setVisibility(View.VISIBLE);
            searchPlace.binding.resultsImage.setVisibility(View.VISIBLE);
            // googleFallback is reset both after a successful display and after an API failure.
            searchPlace.googleFallback = false;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        RectangularBounds rectangularBounds = SearchPlace.locationBias;
        SearchPlace searchPlace = this.place;
        searchPlace.getClass();
        // Only an ApiException changes the screen; other exceptions leave progress and results as
        // they are.
        if (exc instanceof ApiException) {
            searchPlace.binding.progressLayout.setVisibility(View.GONE);
            searchPlace.binding.resultsRecyclerView.setVisibility(View.GONE);
            searchPlace.binding.errorLayout.setVisibility(View.VISIBLE);
            searchPlace.googleFallback = false;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SearchPlace searchPlace = this.place;
        switch (this.type) {
            case 0:
                FindAutocompletePredictionsResponse findAutocompletePredictionsResponse = (FindAutocompletePredictionsResponse) obj;
                RectangularBounds rectangularBounds = SearchPlace.locationBias;
                searchPlace.getClass();
                // Each prediction's id and its full, primary and secondary text are wrapped in a
                // PlacePrediction; passing null asks for plain text without style spans.
                for (AutocompletePrediction autocompletePrediction : findAutocompletePredictionsResponse.getAutocompletePredictions()) {
                    searchPlace.predictions.add(new PlacePrediction(autocompletePrediction.getPlaceId(), autocompletePrediction.getFullText(null), autocompletePrediction.getPrimaryText(null), autocompletePrediction.getSecondaryText(null)));
                }
                return;
            default:
                FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) obj;
                RectangularBounds rectangularBounds2 = SearchPlace.locationBias;
                searchPlace.getClass();
                Place place = fetchPlaceResponse.getPlace();
                // A response without a place ends with no result set.
                if (place != null) {
                    try {
                        // Hides the keyboard from whichever view has focus before leaving; with no
                        // focused view this is skipped.
                        View currentFocus = searchPlace.getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) searchPlace.getSystemService("input_method");
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                        Intent intent = new Intent();
                        // String.valueOf turns a null address, id or name into the text null
                        // rather than failing.
                        intent.putExtra("Address", String.valueOf(place.getAddress()));
                        intent.putExtra("place", String.valueOf(place.getId()));
                        intent.putExtra("PlaceName", String.valueOf(place.getName()));
                        intent.putExtra("Place", place);
                        // If getLatLng returns null this throws; the catch below prints it, and
                        // the screen then stays open without a result.
                        intent.putExtra("latlongd", place.getLatLng().latitude);
                        intent.putExtra("locd", place.getLatLng().longitude);
                        intent.putExtra("IsFromGoogle", true);
                        // -1 is Activity.RESULT_OK, so the caller reads these extras as a
                        // successful pick.
                        searchPlace.setResult(-1, intent);
                        searchPlace.finish();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
