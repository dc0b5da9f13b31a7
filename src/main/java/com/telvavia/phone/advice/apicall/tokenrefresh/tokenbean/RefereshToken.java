/*
 * Serializable holder for the "RefreshedToken" string of the token response; being Serializable is
 * what lets GetTokenBean write it into a Parcel.
 */
package com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefereshToken implements Serializable {
    @SerializedName("RefreshedToken")
    @Expose
    private String refreshedToken;

    public String getRefreshedToken() {
        return refreshedToken;
    }

    public void setRefreshedToken(String refreshedToken) {
        this.refreshedToken = refreshedToken;
    }

}
