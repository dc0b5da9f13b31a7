package handlers;

import features.FeatureHandler;

/**
 * The screen-loading feature's handler.
 */
public interface LoadingHandler extends FeatureHandler {
}
