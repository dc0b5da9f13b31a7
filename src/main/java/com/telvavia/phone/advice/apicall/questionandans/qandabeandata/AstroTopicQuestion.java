/*
 * Carries one question under a topic: Gson fills it from JSON, and Android passes it between
 * components as a Parcelable. Gson fills the two ids and the question text, while isSelected is
 * local state changed only through setSelected. writeToParcel and the Parcel constructor must
 * handle the same four values in the same order. If they differ, every field after the first
 * mismatch comes back wrong.
 */
package com.telvavia.phone.advice.apicall.questionandans.qandabeandata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstroTopicQuestion implements Parcelable {

    @SerializedName("AstroTopicId")
    @Expose
    private Integer astroTopicId;
    @SerializedName("AstroTopicQuestionId")
    @Expose
    private Integer astroTopicQuestionId;
    @SerializedName("Question")
    @Expose
    private String question;
    private boolean isSelected;

    public static final Parcelable.Creator<AstroTopicQuestion> CREATOR = new Parcelable.Creator<AstroTopicQuestion>() {

        @Override
        public AstroTopicQuestion createFromParcel(Parcel parcel) {
            return new AstroTopicQuestion(parcel);
        }

        @Override
        public AstroTopicQuestion[] newArray(int i) {
            return new AstroTopicQuestion[i];
        }
    };
    public AstroTopicQuestion(){}

    public boolean isSelected() {
        return isSelected;
    }

    public Integer getAstroTopicId() {
        return astroTopicId;
    }

    public Integer getAstroTopicQuestionId() {
        return astroTopicQuestionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setAstroTopicId(Integer astroTopicId) {
        this.astroTopicId = astroTopicId;
    }

    public void setAstroTopicQuestionId(Integer astroTopicQuestionId) {
        this.astroTopicQuestionId = astroTopicQuestionId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue records a type tag before the value, so a null id survives the trip and
        // readValue returns null for it.
        parcel.writeValue(astroTopicId);
        parcel.writeValue(astroTopicQuestionId);
        parcel.writeString(question);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    public AstroTopicQuestion(Parcel parcel) {
       this.astroTopicId=(Integer) parcel.readValue(Integer.class.getClassLoader());
       this.astroTopicQuestionId=(Integer) parcel.readValue(Integer.class.getClassLoader());
       this.question=parcel.readString();
       this.isSelected=parcel.readByte()!=0;
    }
}
