package com.telvavia.phone.advice.contactUs.apicall.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One support phone line of the contact-us screen: the country it serves and the number to call. */
public class CountryContact {
    @SerializedName("countryName")
    @Expose
    private String countryName;
    @SerializedName("contact")
    @Expose
    private String contact;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
