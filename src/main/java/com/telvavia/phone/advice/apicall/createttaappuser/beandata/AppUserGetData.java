/*
 * Holds the data section of the create-user reply as Gson maps it. Each field is filled from the
 * JSON key named in its SerializedName, and a key missing from the reply leaves that field null.
 */
package com.telvavia.phone.advice.apicall.createttaappuser.beandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUserGetData {
    @SerializedName("TtaAppUser")
    @Expose
    private TtaAppUser ttaAppUser;

    /**
     * The field is held as text. Gson reads a JSON number under this key as its string form.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;

    /**
     * A null value here stops a new access token from being saved after sign-up.
     */
    @SerializedName("AccessToken")
    @Expose
    private String accessToken;

    @SerializedName("BannerUrl")
    @Expose
    private String bannerUrl;

    @SerializedName("SignUpLoyaltyBonusText")
    @Expose
    private String signUpLoyaltyBonusText;

    public TtaAppUser getTtaAppUser() {
        return ttaAppUser;
    }

    public void setTtaAppUser(TtaAppUser ttaAppUser) {
        this.ttaAppUser = ttaAppUser;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getSignUpLoyaltyBonusText() {
        return signUpLoyaltyBonusText;
    }

    public void setSignUpLoyaltyBonusText(String signUpLoyaltyBonusText) {
        this.signUpLoyaltyBonusText = signUpLoyaltyBonusText;
    }

}
