/*
 * Callback pair that receives either the loyalty FAQ response body or an error message to display.
 */
package com.telvavia.phone.advice.apicall.loyaltyfaqapi;

import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyFaqMainResponseBody;

public interface LoyaltyFaqListener {

    void setLoyaltyFAQ(LoyaltyFaqMainResponseBody loyaltyFaqMainResponseBody);

    void setLoyaltyFAQError(String error);
}
