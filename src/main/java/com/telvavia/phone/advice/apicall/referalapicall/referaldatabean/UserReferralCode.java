/*
 * Pairs the user's referral code with its short share link, both filled by Gson from the reply.
 */
package com.telvavia.phone.advice.apicall.referalapicall.referaldatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's referral code and its share link.
 */
public class UserReferralCode {
    @SerializedName("Code")
    @Expose
    private String code;
    /**
     * Null when the reply leaves out ShortUrl, so sharing code must check it.
     */
    @SerializedName("ShortUrl")
    @Expose
    private String shortUrl;

    public String getCode() {
        return code;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
