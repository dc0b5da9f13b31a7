/*
 * Callback pair for the dynamic profile request, delivering either the parsed response or an error
 * message.
 */
package com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData;

public interface AstrologerProfileDynamicListener {
    void setProfileDynamicResponse(ProfileDynamicResponse model);

    void setProfileDynamicError(String msg);
}
