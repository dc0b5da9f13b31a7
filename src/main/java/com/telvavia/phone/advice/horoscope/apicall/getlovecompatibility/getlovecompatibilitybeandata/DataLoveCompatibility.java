/*
 * Holds one love compatibility entry, which Gson fills from an element of the response's Data
 * array. Each @SerializedName gives the exact, case-sensitive JSON key, and @Expose marks the
 * field for a Gson instance set to honour that annotation. The getters and setters only read and
 * write the fields, with no checks or conversion.
 */
package com.telvavia.phone.advice.horoscope.apicall.getlovecompatibility.getlovecompatibilitybeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataLoveCompatibility {
    /**
     * GenderId arrives as a string while the id fields below are ints. A missing string key leaves
     * null, and a missing int key leaves 0.
     */
    @SerializedName("GenderId")
    @Expose
    private String genderId;
    @SerializedName("LanguageId")
    @Expose
    private String languageId;
    /**
     * An int field: Gson also accepts a quoted number such as "12" here, but fails the parse on
     * non-numeric text.
     */
    @SerializedName("LoveCompatibilityId")
    @Expose
    private int loveCompatibilityId;
    @SerializedName("PartnerZodiacSignEnName")
    @Expose
    private String partnerZodiacSignEnName;
    /**
     * Shares the int handling of ZodiacSignId: when the key is absent the value is 0, which cannot
     * be told apart from a real 0 sent by the server.
     */
    @SerializedName("PartnerZodiacSignId")
    @Expose
    private int partnerZodiacSignId;
    @SerializedName("PartnerZodiacSignName")
    @Expose
    private String partnerZodiacSignName;
    /**
     * Plain string, kept as sent. It is null if the key is missing or its JSON value is null, so
     * callers that display it should expect null.
     */
    @SerializedName("Prediction")
    @Expose
    private String prediction;
    @SerializedName("ZodiacSignEnName")
    @Expose
    private String zodiacSignEnName;
    @SerializedName("ZodiacSignId")
    @Expose
    private int zodiacSignId;
    @SerializedName("ZodiacSignName")
    @Expose
    private String zodiacSignName;

    public String getGenderId() {
        return genderId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public int getLoveCompatibilityId() {
        return loveCompatibilityId;
    }

    public String getPartnerZodiacSignEnName() {
        return partnerZodiacSignEnName;
    }

    public int getPartnerZodiacSignId() {
        return partnerZodiacSignId;
    }

    public String getPartnerZodiacSignName() {
        return partnerZodiacSignName;
    }

    public String getPrediction() {
        return prediction;
    }

    public String getZodiacSignEnName() {
        return zodiacSignEnName;
    }

    public int getZodiacSignId() {
        return zodiacSignId;
    }

    public String getZodiacSignName() {
        return zodiacSignName;
    }

    public void setGenderId(String genderId) {
        this.genderId = genderId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLoveCompatibilityId(int loveCompatibilityId) {
        this.loveCompatibilityId = loveCompatibilityId;
    }

    public void setPartnerZodiacSignEnName(String partnerZodiacSignEnName) {
        this.partnerZodiacSignEnName = partnerZodiacSignEnName;
    }

    public void setPartnerZodiacSignId(int partnerZodiacSignId) {
        this.partnerZodiacSignId = partnerZodiacSignId;
    }

    public void setPartnerZodiacSignName(String partnerZodiacSignName) {
        this.partnerZodiacSignName = partnerZodiacSignName;
    }

    public void setPrediction(String prediction) {
        this.prediction = prediction;
    }

    public void setZodiacSignEnName(String zodiacSignEnName) {
        this.zodiacSignEnName = zodiacSignEnName;
    }

    public void setZodiacSignId(int zodiacSignId) {
        this.zodiacSignId = zodiacSignId;
    }

    public void setZodiacSignName(String zodiacSignName) {
        this.zodiacSignName = zodiacSignName;
    }
}
