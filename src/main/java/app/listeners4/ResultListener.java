/*
 * One callback delivering a PlacePrediction object to the implementer.
 */
package app.listeners4;

import language.PlacePrediction;

public interface ResultListener {
    void onResultReceived(PlacePrediction placePrediction);
}
