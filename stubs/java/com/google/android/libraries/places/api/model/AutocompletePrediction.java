/*
 * Stand-in for the Places SDK's AutocompletePrediction (not served): one suggestion for a typed
 * query; the texts are returned as spans (the style argument is ignored).
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(primaryText == null ? "" : primaryText);
    }

    public SpannableString getSecondaryText(CharacterStyle style) {
        return new SpannableString(secondaryText == null ? "" : secondaryText);
    }

    public SpannableString getFullText(CharacterStyle style) {
        String full = primaryText == null ? "" : primaryText;
        if (secondaryText != null && !secondaryText.isEmpty()) {
            full = full + ", " + secondaryText;
        }
        return new SpannableString(full);
    }
}
