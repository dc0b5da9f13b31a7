package com.telvavia.phone.advice.apicall.faqapicall.oldfaqbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One FAQ section of the older FAQ list: its heading and its question/answer pairs.
 */
public class FaqQtionAnserData {

    @SerializedName("QuestionCat")
    @Expose
    private String questionCat;
    @SerializedName("QuestionAnswerPair")
    @Expose
    private List<QuestionAnswerPair> questionAnswerPair = null;

    public String getQuestionCat() {
        return questionCat;
    }

    public List<QuestionAnswerPair> getQuestionAnswerPair() {
        return questionAnswerPair;
    }
}
