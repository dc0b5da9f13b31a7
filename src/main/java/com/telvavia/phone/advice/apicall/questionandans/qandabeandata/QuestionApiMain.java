/*
 * Holds one parsed question topics reply: Gson fills Data, Message and Status from the capitalised
 * JSON keys, and callers read them back through the getters.
 */
package com.telvavia.phone.advice.apicall.questionandans.qandabeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the question topics answer; the screens also fill Data themselves.
 */
public class QuestionApiMain {
    /**
     * Left null when the reply has no Data key or sends null there.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<Questiondata> data;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Status")
    @Expose
    private String status;

    public ArrayList<Questiondata> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getData.
     */
    public void setData(ArrayList<Questiondata> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
