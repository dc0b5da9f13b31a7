/*
 * Gson-mapped top-level envelope of the language-selection reply: a Status string, a Message of
 * any JSON shape, and a Data list of BasicSelectLanguageModel entries.
 */
package com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectLanguageModelhoroscop {

    /**
     * Typed as Object so any JSON value fits; Gson then yields a String, Double, List or Map.
     */
    @SerializedName("Message")
    @Expose
    private Object message;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Data")
    @Expose
    private List<BasicSelectLanguageModel> data = null;

    public List<BasicSelectLanguageModel> getData() {
        return data;
    }

    public Object getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<BasicSelectLanguageModel> data) {
        this.data = data;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
