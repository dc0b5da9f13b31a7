package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4;

import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse;

/**
 * Callbacks for UserRechargePackV4ApiCall. At most one of these fires per request.
 */
public interface UserRechargePackInterfaceV4 {
    void getUserRechargePackError(String message);

    void getUserRechargePackSuccess(UserMyRechargeResponse userWalletResponse);
}
