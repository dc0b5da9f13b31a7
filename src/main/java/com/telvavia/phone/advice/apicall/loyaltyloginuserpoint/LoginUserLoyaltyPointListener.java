/*
 * Callback contract through which a loyalty points request reports either the parsed result or a
 * user-facing error message.
 */
package com.telvavia.phone.advice.apicall.loyaltyloginuserpoint;

import com.telvavia.phone.advice.apicall.loyaltyloginuserpoint.loyaltyloginuserbean.LoginUserPointMainResponseBody;

public interface LoginUserLoyaltyPointListener {
    void setLoginUserLoyaltyPoints(LoginUserPointMainResponseBody loginUserPointMainResponseBody);

    void setLoginUserLoyaltyPointsError(String message);
}
