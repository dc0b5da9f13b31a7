/*
 * The Places stand-in's client (see PlacesClient): answers from the places registered with add().
 */
package com.google.android.libraries.places.api.net;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

public final class LocalPlacesClient implements PlacesClient {
    /** The Places status code for an unknown place id. */
    public static final int NOT_FOUND = 9011;

    private final Map<String, Place> places = new ConcurrentHashMap<>();

    public void add(Place place) {
        places.put(place.getId(), place);
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place place : places.values()) {
            String name = place.getName() == null ? "" : place.getName();
            // An empty or blank query matches no place, and a name matches only when it starts
            // with the query, ignoring case.
            if (!query.isEmpty() && name.toLowerCase(Locale.ROOT).startsWith(query)) {
                predictions.add(new AutocompletePrediction(place.getId(), name, place.getAddress()));
            }
        }
        // The task is already complete when it is returned, while the real client completes it
        // after a network request.
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place = places.get(request.getPlaceId());
        if (place == null) {
            return Tasks.forException(new ApiException(new Status(NOT_FOUND, "Place not found: " + request.getPlaceId())));
        }
        return Tasks.forResult(FetchPlaceResponse.newInstance(place));
    }
}
