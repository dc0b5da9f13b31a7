package com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation;

import com.google.gson.annotations.SerializedName;
import com.telvavia.phone.advice.loginsignup.apicall.accountactivation.DataResponseActivation;

/**
 * The type ApicallInterface names for this endpoint's body. No code in the build reads its
 * content yet, so no JSON key is mapped; the screens that read it add their members.
 */
public class BaseResponseActivation {

    /** The activation result: success, a fresh bearer token and the user context. */
    @SerializedName("Data")
    private DataResponseActivation data;

    public DataResponseActivation getData() {
        return data;
    }

    /** "success" when the activation OTP went out. */
    @SerializedName("Status")
    private String status;

    public String getStatus() {
        return status;
    }
}
