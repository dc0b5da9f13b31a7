/*
 * One FAQ entry as Gson reads it: the question and answer text, and a flag read from
 * "IsShowSupport".
 */
package com.telvavia.phone.advice.apicall.faqapicall.faqdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionAnswerPair {

    @SerializedName("Question")
    @Expose
    private String question;
    @SerializedName("Answer")
    @Expose
    private String answer;
    /**
     * Boxed Boolean, so getIsShowSupport returns null when the key is missing, and callers that
     * unbox it must handle that.
     */
    @SerializedName("IsShowSupport")
    @Expose
    private Boolean isShowSupport;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public Boolean getIsShowSupport() {
        return isShowSupport;
    }
}
