/*
 * Callback pair through which the account-activation request reports either the parsed response or
 * a ready-to-show error message.
 */
package com.telvavia.phone.advice.loginsignup.apicall.sendotp.apicall.accountactivation;

import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;

public interface AccountActivationInterface {

    public void onAccountActivationSuccessdata(BaseResponseActivation baseResponseActivation);
    void onAccountActivationError(String errorMsg);
}
