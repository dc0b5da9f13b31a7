package com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin;

import com.google.gson.annotations.SerializedName;

/**
 * The type ApicallInterface names for this endpoint's body. No code in the build reads its
 * content yet, so no JSON key is mapped; the screens that read it add their members.
 */
public class LoginSignUpResponseModel {

    /** The sign-in result: success, bearer token, user context and completeness. */
    @SerializedName("Data")
    private LoginSignupData data;

    public LoginSignupData getData() {
        return data;
    }
}
