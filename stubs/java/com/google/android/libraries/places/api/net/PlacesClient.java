/*
 * Stand-in for the Places SDK's PlacesClient (not served): the two calls the app makes. The
 * stand-in knows the places registered with it (Places.createClient gives the shared one):
 * suggestions are the registered places whose name starts with the query; fetching an unknown id
 * fails with NOT_FOUND.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
