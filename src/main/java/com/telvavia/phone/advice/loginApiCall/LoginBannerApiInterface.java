/*
 * Callback contract for the banner request: one method gets an error message, the other the parsed
 * response.
 */
package com.telvavia.phone.advice.loginApiCall;

import com.telvavia.phone.advice.loginApiCall.apiResponse.LoginBannerApiResponse;

public interface LoginBannerApiInterface {
    void getLoginBannerError(String mMessage);

    void getLoginBannerResponse(LoginBannerApiResponse mAddUserData);

}
