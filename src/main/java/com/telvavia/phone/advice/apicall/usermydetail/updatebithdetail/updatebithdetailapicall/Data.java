/*
 * Holds the payload of a birth-details update response, binding each capitalized JSON key to a
 * field through Gson annotations. The nested UserCompleteness and UserContext objects are filled
 * by the same mapping. Plain getters and setters give access, and nothing is computed.
 */
package com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; then fields lacking it are skipped in both directions.
     */
    @SerializedName("BearerToken")
    @Expose
    private String bearerToken;

    @SerializedName("UserCompleteness")
    @Expose
    private UserCompleteness userCompleteness;

    @SerializedName("UserContext")
    @Expose
    private UserContext userContext;

    /**
     * Wrapper Booleans stay null when the key is absent from the JSON, so callers must check for
     * null before unboxing; the same holds for the popup flag below.
     */
    @SerializedName("Success")
    @Expose
    private Boolean success;

    @SerializedName("Error")
    @Expose
    private String error;

    @SerializedName("SignUpLoyaltyBonusMessage")
    @Expose
    private String signUpLoyaltyBonusMessage;

    @SerializedName("IsShowSignUpLoyaltyBonusPopup")
    @Expose
    private Boolean isShowSignUpLoyaltyBonusPopup;

    public String getBearerToken() {
        return this.bearerToken;
    }

    public UserCompleteness getUserCompleteness() {
        return this.userCompleteness;
    }

    public UserContext getUserContext() {
        return this.userContext;
    }

    public Boolean getSuccess() {
        return this.success;
    }

    /**
     * Returns the String error field typed as Object, so callers need a cast or toString to use it
     * as text; it is null when the response carries no Error key.
     */
    public Object getError() {
        return this.error;
    }

    public String getSignUpLoyaltyBonusMessage() {
        return signUpLoyaltyBonusMessage;
    }

    public Boolean getIsShowSignUpLoyaltyBonusPopup() {
        return isShowSignUpLoyaltyBonusPopup;
    }

    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    public void setUserCompleteness(UserCompleteness userCompleteness) {
        this.userCompleteness = userCompleteness;
    }

    public void setUserContext(UserContext userContext) {
        this.userContext = userContext;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setSignUpLoyaltyBonusMessage(String signUpLoyaltyBonusMessage) {
        this.signUpLoyaltyBonusMessage = signUpLoyaltyBonusMessage;
    }

    public void setIsShowSignUpLoyaltyBonusPopup(Boolean isShowSignUpLoyaltyBonusPopup) {
        this.isShowSignUpLoyaltyBonusPopup = isShowSignUpLoyaltyBonusPopup;
    }
}
