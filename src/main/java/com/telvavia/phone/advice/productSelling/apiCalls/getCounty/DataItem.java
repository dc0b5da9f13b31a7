/*
 * Holds one entry of the country list, with phone code, name and id all kept as strings.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.getCounty;

import com.google.gson.annotations.SerializedName;

public class DataItem{

    @SerializedName("PhoneCode")
    private String phoneCode;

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

    public String getPhoneCode() {
        return phoneCode;
    }

    /**
     * Unlike the reply classes, this item has setters, so code can build or edit entries outside
     * of parsing as well as through Gson.
     */
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
