/*
 * Payload of a pin code lookup, giving the pin code with its int id, the city, and the state both
 * as a name and as a numeric StateProvinceId.
 */
package com.telvavia.phone.advice.productSelling.apiCalls.pinCodeData;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("PinCodeId")
    private int pinCodeId;

    @SerializedName("State")
    private String state;

    @SerializedName("PinCode")
    private String pinCode;

    @SerializedName("City")
    private String city;

    /**
     * Shares the int type of stateProvinceId in getState.DataItem, so the two can be compared
     * directly.
     */
    @SerializedName("StateProvinceId")
    private int stateProvinceId;

    public int getPinCodeId() {
        return pinCodeId;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getCity() {
        return city;
    }

    public int getStateProvinceId() {
        return stateProvinceId;
    }
}
