package com.telvavia.phone.advice.contactUs.apicall.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One office of the contact-us screen: its label (the city) and its postal address. */
public class CityLocation {
    @SerializedName("addressLabel")
    @Expose
    private String addressLabel;
    @SerializedName("address")
    @Expose
    private String address;

    public String getAddressLabel() {
        return addressLabel;
    }

    public String getAddress() {
        return address;
    }
}
