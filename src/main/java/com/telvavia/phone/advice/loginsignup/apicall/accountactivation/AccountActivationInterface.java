/*
 * ApiCallAccountActivation reports each finished, uncancelled activation request through exactly
 * one of these two callbacks.
 */
package com.telvavia.phone.advice.loginsignup.apicall.accountactivation;

import com.telvavia.phone.advice.loginsignup.apicall.sendotpforactivation.BaseResponseActivation;

public interface AccountActivationInterface {

    void onAccountActivationError(String message);

    void onAccountActivationSuccessdata(BaseResponseActivation body);
}
