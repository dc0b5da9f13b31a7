/*
 * Stand-in for the Places SDK's AddressComponent (not served): one part of an address, with its
 * long and short names and its types ("country", "locality", ...).
 */
package com.google.android.libraries.places.api.model;

import java.util.ArrayList;
import java.util.List;

public class AddressComponent {
    private final String name;
    private final String shortName;
    private final List<String> types;

    public AddressComponent(String name, String shortName, List<String> types) {
        this.name = name;
        this.shortName = shortName;
        this.types = new ArrayList<>(types);
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
