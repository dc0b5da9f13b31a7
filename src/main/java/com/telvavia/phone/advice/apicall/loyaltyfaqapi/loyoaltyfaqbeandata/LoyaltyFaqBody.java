/*
 * Gson model for the FAQ part of a loyalty response, with a list of question–answer items from
 * "QuestionAnswerPair" and a category string.
 */
package com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoyaltyFaqBody {
    @SerializedName("QuestionAnswerPair")
    @Expose
    private List<LoyaltyQuestionAnswerBody> questionAnswerPair = null;
    private String questionCat;

    public List<LoyaltyQuestionAnswerBody> getQuestionAnswerPair() {
        return this.questionAnswerPair;
    }

    public String getQuestionCat() {
        return this.questionCat;
    }

    public void setQuestionAnswerPair(List<LoyaltyQuestionAnswerBody> questionAnswerPair) {
        this.questionAnswerPair = questionAnswerPair;
    }

    public void setQuestionCat(String questionCat) {
        this.questionCat = questionCat;
    }
}
