/*
 * Contract for the outcome of a loyalty bonus claim: one method receives the parsed reply, the
 * other an error message.
 */
package com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi;

import com.telvavia.phone.advice.apicall.claimuserfreeloylatybonuapi.apicallbeandata.UserLoyaltyClaimMainData;

public interface UserLoayltClaimDataInterFace {

    public void userClaimLoyaltySucces(UserLoyaltyClaimMainData apidata);
    public void userClaimLoyalityError(String errorMessage);


}
