/*
 * Holds per-language meta text (title, description, keywords) for an astrologer, keyed by its own
 * id and the astrologer login id, as read from JSON by Gson. It implements Parcelable so one
 * instance can be handed between Android components, writing and reading all six fields in the
 * same fixed order.
 */
package com.telvavia.phone.advice.apicall.astroprofileap;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AstrologerSeoTln implements Parcelable
{

    /**
     * Like every field here, the SerializedName sets the JSON key and Expose includes it when Gson
     * is built to honour that annotation.
     */
    @SerializedName("AstrologerSeoTlnId")
    @Expose
    private Integer astrologerSeoTlnId;
    @SerializedName("AstrologerLoginId")
    @Expose
    private Integer astrologerLoginId;
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    @SerializedName("MetaTitle")
    @Expose
    private String metaTitle;
    @SerializedName("MetaDescription")
    @Expose
    private String metaDescription;
    @SerializedName("MetaKeyword")
    @Expose
    private String metaKeyword;
    /**
     * Public static CREATOR is what Android uses to turn Parcel bytes back into this type.
     */
    public final static Parcelable.Creator<AstrologerSeoTln> CREATOR = new Creator<AstrologerSeoTln>() {


        @SuppressWarnings({
                "unchecked"
        })
        public AstrologerSeoTln createFromParcel(Parcel in) {
            return new AstrologerSeoTln(in);
        }

        public AstrologerSeoTln[] newArray(int size) {
            return (new AstrologerSeoTln[size]);
        }

    }
            ;

    public AstrologerSeoTln(Parcel in) {
        // The two Integer ids go through readValue so null survives the round trip; the four
        // strings follow in the order writeToParcel wrote them: language, title, description,
        // keyword.
        this.astrologerSeoTlnId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.astrologerLoginId = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.languageId = in.readString();
        this.metaTitle = in.readString();
        this.metaDescription = in.readString();
        this.metaKeyword = in.readString();
    }

    public AstrologerSeoTln() {
    }

    public Integer getAstrologerLoginId() {
        return astrologerLoginId;
    }

    public Integer getAstrologerSeoTlnId() {
        return astrologerSeoTlnId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getMetaKeyword() {
        return metaKeyword;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setAstrologerLoginId(Integer astrologerLoginId) {
        this.astrologerLoginId = astrologerLoginId;
    }

    public void setAstrologerSeoTlnId(Integer astrologerSeoTlnId) {
        this.astrologerSeoTlnId = astrologerSeoTlnId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public void setMetaKeyword(String metaKeyword) {
        this.metaKeyword = metaKeyword;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor, or every
     * later field shifts.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(astrologerSeoTlnId);
        dest.writeValue(astrologerLoginId);
        dest.writeString(languageId);
        dest.writeString(metaTitle);
        dest.writeString(metaDescription);
        dest.writeString(metaKeyword);
    }

    public int describeContents() {
        return  0;
    }

}
