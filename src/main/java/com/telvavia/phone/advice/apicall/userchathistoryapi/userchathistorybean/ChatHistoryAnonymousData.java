/*
 * Wraps a ChatHistoryData payload with account flags, filled by Gson from the keys in each
 * @SerializedName. IsAnonymous and IsRepeatUser are primitives and read false when their keys are
 * absent. IsFullyRated is a boxed Boolean that stays null in that case, so check it before
 * unboxing.
 */
package com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatHistoryAnonymousData {
    @SerializedName("IsAnonymous")
    @Expose
    private boolean IsAnonymous;

    @SerializedName("Data")
    @Expose
    private ChatHistoryData data;

    @SerializedName("IsFullyRated")
    @Expose
    private Boolean isFullyRated;

    @SerializedName("IsRepeatUser")
    @Expose
    private boolean isRepeatUser;

    public boolean isAnonymous() {
        return IsAnonymous;
    }

    public void setAnonymous(boolean IsAnonymous) {
        this.IsAnonymous = IsAnonymous;
    }

    public ChatHistoryData getData() {
        return data;
    }

    public void setData(ChatHistoryData data) {
        this.data = data;
    }

    public Boolean getFullyRated() {
        return isFullyRated;
    }

    public void setFullyRated(Boolean fullyRated) {
        isFullyRated = fullyRated;
    }

    public boolean isRepeatUser() {
        return isRepeatUser;
    }

    public void setRepeatUser(boolean repeatUser) {
        isRepeatUser = repeatUser;
    }
}
