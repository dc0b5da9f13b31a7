/*
 * One state entry, with an int id, a name, and the country id kept as a string.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.getState;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    /**
     * Stays 0 when the key is absent or null, so 0 cannot be told apart from a missing id.
     */
    @SerializedName("StateProvinceId")
    private int stateProvinceId;

    @SerializedName("Name")
    private String name;

    @SerializedName("CountryId")
    private String countryId;

    public String getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public int getStateProvinceId() {
        return stateProvinceId;
    }
}
