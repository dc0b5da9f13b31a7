/*
 * Wraps a reply's payload by pairing ErrorDetails with UserRechargeDetails under the JSON keys of
 * the same names. Either one is null when its key is absent or JSON null, so read both with a null
 * check.
 */
package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("ErrorDetails")
    @Expose
    private ErrorDetails errorDetails;
    @SerializedName("UserRechargeDetails")
    @Expose
    private UserRechargeDetails userRechargeDetails;

    public ErrorDetails getErrorDetails() {
        return errorDetails;
    }

    public UserRechargeDetails getUserRechargeDetails() {
        return userRechargeDetails;
    }

    public void setErrorDetails(ErrorDetails errorDetails) {
        this.errorDetails = errorDetails;
    }

    public void setUserRechargeDetails(UserRechargeDetails userRechargeDetails) {
        this.userRechargeDetails = userRechargeDetails;
    }
}
