/*
 * Holds the response part of the free-queue validation reply: a profile image, the astrologer's
 * name, promoMaxDuration and a phone number. Unlike the other models here, it has setters, so its
 * values can be changed after parsing.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.joinFreeValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeFiveResponse {
    @Expose
    @SerializedName("astroProfileImage")
    private String astroProfileImage;
    @Expose
    @SerializedName("astrologerName")
    private String astrologerName;
    @Expose
    @SerializedName("promoMaxDuration")
    private String promoMaxDuration;
    @Expose
    @SerializedName("userPhoneNumber")
    private String userPhoneNumber;

    public String getAstroProfileImage() {
        return astroProfileImage;
    }

    public String getAstrologerName() {
        return astrologerName;
    }

    public String getPromoMaxDuration() {
        return promoMaxDuration;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setAstroProfileImage(String astroProfileImage) {
        this.astroProfileImage = astroProfileImage;
    }

    public void setAstrologerName(String astrologerName) {
        this.astrologerName = astrologerName;
    }

    public void setPromoMaxDuration(String promoMaxDuration) {
        this.promoMaxDuration = promoMaxDuration;
    }

    public void setUserPhoneNumber(String userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }
}
