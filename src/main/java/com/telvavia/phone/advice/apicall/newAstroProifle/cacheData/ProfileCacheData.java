/*
 * Gson-mapped model of an astrologer's profile, keyed by the capitalised JSON names in each
 * annotation. Callers only read it through getters. Primitive fields fall back to 0 or false when
 * a key is missing. The three Boolean flags start as false but become null if the JSON carries an
 * explicit null. Only the live-chat and live-call getters turn that null back into false.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.cacheData;

import com.google.gson.annotations.SerializedName;

public class ProfileCacheData {

    @SerializedName("AstrologerCity")
    private String astrologerCity;
    @SerializedName("AstrologerFirstName")
    private String astrologerFirstName;
    @SerializedName("AstrologerLoginId")
    private int astrologerLoginId;
    @SerializedName("AstrologerLastName")
    private String astrologerLastName;
    @SerializedName("ProfileImage")
    private String profileImage;
    @SerializedName("IsProvideFreeConsultation")
    private boolean provideFreeConsultation;
    @SerializedName("AstrologerSlug")
    private String astrologerSlug;
    /**
     * Months and years arrive as two separate fields. Both default to 0, and no total is computed
     * here.
     */
    @SerializedName("ExperienceMonth")
    private int experienceMonth;
    @SerializedName("ExperienceYear")
    private int experienceYear;
    @SerializedName("LanguageDlt")
    private String languageDlt;
    @SerializedName("CategoryNameDlt")
    private String categoryNameDlt;
    @SerializedName("ResumeText")
    private String resumeText;
    /**
     * Defaults to false only when the key is absent. An explicit JSON null overwrites the
     * initializer with null.
     */
    @SerializedName("IsAstrologerLiveChat")
    private Boolean astrologerLiveChat = false;
    @SerializedName("IsAstrologerLiveCall")
    private Boolean astrologerLiveCall = false;
    @SerializedName("IsAstrologerExclusive")
    private Boolean astrologerExclusive = false;

    /**
     * Unlike the live-chat and live-call getters, this returns the field as stored, so an explicit
     * JSON null comes back as null.
     */
    public Boolean getAstrologerExclusive() {
        return astrologerExclusive;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public boolean isProvideFreeConsultation() {
        return provideFreeConsultation;
    }

    public String getAstrologerSlug() {
        return astrologerSlug;
    }

    public String getResumeText() {
        return resumeText;
    }

    public int getExperienceYear() {
        return experienceYear;
    }

    public String getLanguageDlt() {
        return languageDlt;
    }

    public String getCategoryNameDlt() {
        return categoryNameDlt;
    }

    public int getExperienceMonth() {
        return experienceMonth;
    }

    public String getAstrologerCity() {
        return astrologerCity;
    }

    public String getAstrologerFirstName() {
        return astrologerFirstName;
    }

    public String getAstrologerLastName() {
        return astrologerLastName;
    }

    public int getAstrologerLoginId() {
        return astrologerLoginId;
    }

    /**
     * Replaces a null left by the JSON with false and stores it, so later calls and callers never
     * see null.
     */
    public Boolean getAstrologerLiveChat() {
        if (astrologerLiveChat == null){
            astrologerLiveChat = false;
        }
        return astrologerLiveChat;
    }

    public Boolean getAstrologerLiveCall() {
        if (astrologerLiveCall == null){
            astrologerLiveCall = false;
        }
        return astrologerLiveCall;
    }
}
