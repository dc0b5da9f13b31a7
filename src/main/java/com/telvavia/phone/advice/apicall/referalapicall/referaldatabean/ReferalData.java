/*
 * Gson fills this holder from one referral payload, taking each field from the JSON key named in
 * its @SerializedName. The @Expose marks only matter when the Gson instance is built to exclude
 * unmarked fields. The getters and setters read and write the fields directly, with no checks.
 */
package com.telvavia.phone.advice.apicall.referalapicall.referaldatabean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferalData {
    /**
     * Gson builds the nested UserReferralCode and ReferralAmount objects the same way; a key
     * missing from the JSON leaves the field null.
     */
    @SerializedName("UserReferralCode")
    @Expose
    private UserReferralCode userReferralCode;
    @SerializedName("ReferralAmount")
    @Expose
    private ReferralAmount referralAmount;
    /**
     * The boxed Integer keeps an absent ReferralCount as null instead of 0, so check for null
     * before unboxing it.
     */
    @SerializedName("ReferralCount")
    @Expose
    private Integer referralCount;
    @SerializedName("Instruction")
    @Expose
    private String instruction;
    /**
     * Gson stores Instruction and TagLine as the server sends them, with no trimming or defaults.
     */
    @SerializedName("TagLine")
    @Expose
    private String tagLine;

    public UserReferralCode getUserReferralCode() {
        return userReferralCode;
    }

    public void setUserReferralCode(UserReferralCode userReferralCode) {
        this.userReferralCode = userReferralCode;
    }

    public ReferralAmount getReferralAmount() {
        return referralAmount;
    }

    public void setReferralAmount(ReferralAmount referralAmount) {
        this.referralAmount = referralAmount;
    }

    public Integer getReferralCount() {
        return referralCount;
    }

    public void setReferralCount(Integer referralCount) {
        this.referralCount = referralCount;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getTagLine() {
        return tagLine;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

}
