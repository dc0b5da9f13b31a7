/*
 * Gson-mapped FAQ category: a category name plus its list of question/answer pairs, with an extra
 * expanded flag that callers set themselves.
 */
package com.telvavia.phone.advice.apicall.faqapicall.faqdatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqQtionAnserData {
        public boolean isIsexpanded() {
                return isexpanded;
        }

        private boolean isexpanded;
        @SerializedName("QuestionCat")
        @Expose
        private String questionCat;
        @SerializedName("QuestionAnswer")
        @Expose
        private List<QuestionAnswerPair> questionAnswer = null;

        public List<QuestionAnswerPair> getQuestionAnswer() {
                return questionAnswer;
        }

        public String getQuestionCat() {
                return questionCat;
        }

        public void setIsexpanded(boolean isexpanded) {
                this.isexpanded = isexpanded;
        }

        public void setQuestionAnswer(List<QuestionAnswerPair> questionAnswer) {
                this.questionAnswer = questionAnswer;
        }

        public void setQuestionCat(String questionCat) {
                this.questionCat = questionCat;
        }
}
