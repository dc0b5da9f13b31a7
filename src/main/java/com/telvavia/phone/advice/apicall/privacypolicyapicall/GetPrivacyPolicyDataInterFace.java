/*
 * Callback contract that receives the privacy policy body, or null together with a status or
 * message text.
 */
package com.telvavia.phone.advice.apicall.privacypolicyapicall;

import com.telvavia.phone.advice.apicall.privacypolicyapicall.privacypolicybeandata.MainDataPrivacyPolicy;

public interface GetPrivacyPolicyDataInterFace {
    void getPrivacyPolicyData(MainDataPrivacyPolicy dataPrivacyPolicy, String status);
}
