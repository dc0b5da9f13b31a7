/*
 * Stand-in for the Places SDK's FindAutocompletePredictionsResponse (not served): the suggestions.
 */
package com.google.android.libraries.places.api.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    private FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = Collections.unmodifiableList(new ArrayList<>(predictions));
    }

    public static FindAutocompletePredictionsResponse newInstance(List<AutocompletePrediction> predictions) {
        return new FindAutocompletePredictionsResponse(predictions);
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
