package com.telvavia.phone.advice.paymentmodule.apis.userrechargev4;

import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackV4Main;
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserMyRechargeResponse;

/**
 * Callbacks for UserRechargePackV4ApiCall. At most one of these fires per request.
 */
public interface UserRechargePackInterfaceV4 {
    void getUserRechargePackError(String message);

    // each listener takes the reply of the call it makes: GetUserWalletData's or GetUserWalletPacket's
    default void getUserRechargePackSuccess(UserMyRechargeResponse userWalletResponse) {
    }

    default void getUserRechargePackSuccess(RechargePackV4Main rechargePackResponse) {
    }
}
