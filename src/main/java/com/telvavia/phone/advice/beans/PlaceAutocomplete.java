/*
 * Holds one place suggestion: its id, its full description, and a primary and a secondary text,
 * all as CharSequence. toString returns the description, so any code that prints or lists these
 * objects through toString shows that text.
 */
package com.telvavia.phone.advice.beans;

public class PlaceAutocomplete {

    private CharSequence placeId;
    private CharSequence description;
    private CharSequence PrimaryText;
    private CharSequence SecondaryText;

    public PlaceAutocomplete(CharSequence placeId, CharSequence description, CharSequence PrimaryText,
                             CharSequence SecondaryText) {
        this.placeId = placeId;
        this.description = description;
        this.PrimaryText=PrimaryText;
        this.SecondaryText=SecondaryText;
    }

    public CharSequence getPlaceId() {
        return placeId;
    }

    public void setPlaceId(CharSequence placeId) {
        this.placeId = placeId;
    }

    public CharSequence getDescription() {
        return description;
    }

    public void setDescription(CharSequence description) {
        this.description = description;
    }

    public CharSequence getPrimaryText() {
        return PrimaryText;
    }

    public void setPrimaryText(CharSequence primaryText) {
        PrimaryText = primaryText;
    }

    public CharSequence getSecondaryText() {
        return SecondaryText;
    }

    public void setSecondaryText(CharSequence secondaryText) {
        SecondaryText = secondaryText;
    }

    /**
     * Throws NullPointerException when description is null, so the description must be set before
     * this is called.
     */
    @Override
    public String toString() {
        return description.toString();
    }
}
