/*
 * Envelope of the filter-screen reply, with the filter options read from "Data".
 */
package com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainFilterData {

    @SerializedName("Data")
    @Expose
    private FlterData data;
    /**
     * Typed Object, so Gson accepts any JSON type here; a JSON string arrives as a String and a
     * number as a Double.
     */
    @SerializedName("Message")
    @Expose
    private Object message;

    public FlterData getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }
}
