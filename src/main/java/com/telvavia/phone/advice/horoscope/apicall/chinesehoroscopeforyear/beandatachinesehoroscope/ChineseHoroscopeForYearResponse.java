/*
 * Gson model of the yearly Chinese horoscope response: Status decides success, Data holds the
 * previous-year and current-year entries, and Message is typed Object.
 */
package com.telvavia.phone.advice.horoscope.apicall.chinesehoroscopeforyear.beandatachinesehoroscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChineseHoroscopeForYearResponse {

    @SerializedName("Data")
    @Expose
    private Datachinese data;
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;

    public Datachinese getData() {
        return data;
    }

    public void setData(Datachinese data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
