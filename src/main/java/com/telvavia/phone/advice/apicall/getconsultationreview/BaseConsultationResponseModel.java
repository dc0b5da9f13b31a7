/*
 * Outer envelope of the consultation-review reply; Gson fills the consultation data from its
 * "Data" key.
 */
package com.telvavia.phone.advice.apicall.getconsultationreview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseConsultationResponseModel {

    @SerializedName("Data")
    @Expose
    private ConsultationData data;

    public ConsultationData getData() {
        return data;
    }
}
