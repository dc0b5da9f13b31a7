package handlers;

import features.FeatureHandler;

/**
 * The screen-loading feature's handler when screens are measured through their UI traces.
 */
public interface MilaTiaHandler extends FeatureHandler {
}
