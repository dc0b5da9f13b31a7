/*
 * Receives the result of a user campaign request: either the parsed response or an error message.
 */
package com.telvavia.phone.advice.panchang.viewmodel;

public interface UserCampaignInterface {
    void getUserCampaignSuccess(UserCampaignMainResponse response);
    void getUserCampaignError(String message);
}
