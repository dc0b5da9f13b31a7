/*
 * Gson-mapped envelope of the date-of-birth update reply, with a Status string, a free-form
 * Message and a Data list of UpdateDataZodiacSign; ApiCallZodiacSign checks Status and Data.
 */
package com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateZodiacSignResponse {

    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Null when the reply has no Data key; ApiCallZodiacSign reports that case as an error.
     */
    @SerializedName("Data")
    @Expose
    private List<UpdateDataZodiacSign> data = null;

    public List<UpdateDataZodiacSign> getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<UpdateDataZodiacSign> data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
