/*
 * Read-only Gson model of one user's liked and blocked flags; keys missing from the JSON leave the
 * flags false and userLoginId 0.
 */
package com.telvavia.phone.advice.liveShow.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("IsLiked")
    private boolean isLiked;

    @Expose
    @SerializedName("UserLoginId")
    private int userLoginId;

    @Expose
    @SerializedName("IsBlocked")
    private boolean isBlocked;

    public int getUserLoginId() {
        return userLoginId;
    }

    public boolean isIsBlocked() {
        return isBlocked;
    }

    public boolean isIsLiked() {
        return isLiked;
    }
}
