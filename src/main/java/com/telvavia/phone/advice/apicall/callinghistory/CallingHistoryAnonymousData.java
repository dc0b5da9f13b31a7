/*
 * Wraps a history response: a nested Data object plus three flags, all read by Gson from the keys
 * named in @SerializedName. IsAnonymous and IsRepeatUser are primitive and fall back to false when
 * absent, while IsFullyRated is a Boolean that stays null.
 */
package com.telvavia.phone.advice.apicall.callinghistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallingHistoryAnonymousData {

    @SerializedName("Data")
    @Expose
    private com.telvavia.phone.advice.apicall.callinghistory.Data Data;
    @SerializedName("IsAnonymous")
    @Expose
    private boolean IsAnonymous;
    @SerializedName("IsFullyRated")
    @Expose
    private Boolean IsFullyRated;
    @SerializedName("IsRepeatUser")
    @Expose
    private boolean IsRepeatUser;

    public com.telvavia.phone.advice.apicall.callinghistory.Data getData() {
        return Data;
    }

    public void setData(com.telvavia.phone.advice.apicall.callinghistory.Data data) {
        Data = data;
    }

    /**
     * Returns null when IsFullyRated was absent or JSON null, and assigning that straight to a
     * boolean throws NullPointerException.
     */
    public Boolean getFullyRated() {
        return IsFullyRated;
    }

    public void setFullyRated(Boolean fullyRated) {
        IsFullyRated = fullyRated;
    }

    public boolean isAnonymous() {
        return IsAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        IsAnonymous = anonymous;
    }

    public boolean isRepeatUser() {
        return IsRepeatUser;
    }

    public void setRepeatUser(boolean repeatUser) {
        IsRepeatUser = repeatUser;
    }
}
