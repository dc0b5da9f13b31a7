/*
 * Callback pair that receives the outcome of a loyalty contact-us request: the parsed response
 * body or a message to show.
 */
package com.telvavia.phone.advice.apicall.loyaltycontactus;

import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsResponseBody;

public interface LoyaltyContactUsListener {

    void setLoyaltyContactUs(LoyaltyContactUsResponseBody responseBody);

    void getLoyaltyContactUsError(String error);
}
