/*
 * Immutable pair of email address and message text, sent as the body of the contact-us request.
 */
package com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean;

public class LoyaltyContactUsRequestBody {
    private final String EmailAddress;
    private final String EmailContent;


    public LoyaltyContactUsRequestBody(String emailAddress, String emailContent) {
        this.EmailAddress = emailAddress;
        this.EmailContent = emailContent;
    }
}
