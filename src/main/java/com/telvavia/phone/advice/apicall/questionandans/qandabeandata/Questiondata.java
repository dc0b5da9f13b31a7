/*
 * Groups one topic with its list of questions, read by Gson from the keys AstroTopic and
 * AstroTopicQuestion, plus an isExpande flag that has no serialized key annotation.
 */
package com.telvavia.phone.advice.apicall.questionandans.qandabeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Questiondata {

    @SerializedName("AstroTopic")
    @Expose
    private AstroTopic astroTopic;
    @SerializedName("AstroTopicQuestion")
    @Expose
    private List<AstroTopicQuestion> astroTopicQuestion = null;
    private boolean isExpande;

    public boolean isExpande() {
        return isExpande;
    }

    public AstroTopic getAstroTopic() {
        return astroTopic;
    }

    public List<AstroTopicQuestion> getAstroTopicQuestion() {
        return astroTopicQuestion;
    }

    public void setAstroTopic(AstroTopic astroTopic) {
        this.astroTopic = astroTopic;
    }

    public void setAstroTopicQuestion(List<AstroTopicQuestion> astroTopicQuestion) {
        this.astroTopicQuestion = astroTopicQuestion;
    }

    public void setExpande(boolean expande) {
        isExpande = expande;
    }
}
