/*
 * Stand-in for the Places SDK's TypeFilter (not served).
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
