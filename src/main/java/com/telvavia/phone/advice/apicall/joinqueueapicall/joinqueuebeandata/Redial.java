/*
 * Carries the redial section of a join-queue result: whether redial is allowed, a server message,
 * and a wait time kept as a string. Gson maps these from the keys in @SerializedName.
 */
package com.telvavia.phone.advice.apicall.joinqueueapicall.joinqueuebeandata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Redial {
    @SerializedName("IsAllowedRedial")
    @Expose
    private Boolean isAllowedRedial;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("RedialWaitTime")
    @Expose
    private String redialWaitTime;

    /**
     * Returns a boxed Boolean that is null when the key is absent, and using that null directly in
     * a condition throws NullPointerException.
     */
    public Boolean getIsAllowedRedial() {
        return isAllowedRedial;
    }

    public void setIsAllowedRedial(Boolean isAllowedRedial) {
        this.isAllowedRedial = isAllowedRedial;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRedialWaitTime() {
        return redialWaitTime;
    }

    public void setRedialWaitTime(String redialWaitTime) {
        this.redialWaitTime = redialWaitTime;
    }
}
