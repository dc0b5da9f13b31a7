package com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Availability of one phone number: IsAvailable true means no account uses it yet. The Truecaller
 * check answers the same type with the number's status nested under PhoneNoStatus (getData).
 */
public class PhoneData {
    @SerializedName("IsAvailable")
    @Expose
    private Boolean isAvailable;
    @SerializedName("Error")
    @Expose
    private Error error;
    @SerializedName("PhoneNoStatus")
    @Expose
    private PhoneData data;

    public Boolean getIsAvailable() {
        return isAvailable;
    }

    public Error getError() {
        return error;
    }

    public PhoneData getData() {
        return data;
    }
}
