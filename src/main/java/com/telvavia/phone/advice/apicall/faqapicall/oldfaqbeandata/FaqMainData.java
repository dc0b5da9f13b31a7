package com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the older FAQ request; it reaches the listener whole. The FAQ screen (NewFaq) lists its sections.
 */
public class FaqMainData {
    @SerializedName("Data")
    @Expose
    private ArrayList<FaqQtionAnserData> data;

    public ArrayList<FaqQtionAnserData> getData() {
        return data;
    }
}
