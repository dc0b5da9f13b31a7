package com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyQuestionAnswerBody {

    @SerializedName("Question")
    @Expose
    private String question;
    @SerializedName("Answer")
    @Expose
    private String answer;
    /**
     * Whether the answer row is open on screen; kept here by the adapter, not sent by the server.
     */
    private transient boolean exapandale;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isExapandale() {
        return exapandale;
    }

    public void setExapandale(boolean exapandale) {
        this.exapandale = exapandale;
    }
}
