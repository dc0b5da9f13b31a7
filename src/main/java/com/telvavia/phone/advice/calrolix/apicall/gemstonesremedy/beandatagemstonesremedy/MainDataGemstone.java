/*
 * Gson model for the top level of the gemstone remedy response: the Status and Message strings
 * plus the Data object modelled by BaseGemstonesRemedyResponseModel. A key missing from the JSON
 * leaves its field null, so getData returns null when there is no Data key.
 */
package com.telvavia.phone.advice.calrolix.apicall.gemstonesremedy.beandatagemstonesremedy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainDataGemstone {

    @SerializedName("Data")
    @Expose
    private BaseGemstonesRemedyResponseModel data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public BaseGemstonesRemedyResponseModel getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(BaseGemstonesRemedyResponseModel data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
