/*
 * Receives the outcome of a campaign list request: either the parsed response body or an error
 * message.
 */
package com.telvavia.phone.advice.apicall.userDedicatedCampagine;

import com.telvavia.phone.advice.apicall.userDedicatedCampagine.model.UserDedicatedResponse;

public interface UserDedicatedCampaignInterface {

    void getUserDedicatedResponse(UserDedicatedResponse responseData);

    void getUserDedicatedError(String errormessage);

}
