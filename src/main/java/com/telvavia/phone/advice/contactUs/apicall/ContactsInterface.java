package com.telvavia.phone.advice.contactUs.apicall;

import com.telvavia.phone.advice.contactUs.apicall.beandata.BaseContactResponeModel;

/**
 * Hears the outcome of the contact-us details request: the response, or a message to show.
 */
public interface ContactsInterface {
    void getContactsSuccess(BaseContactResponeModel baseContactResponeModel);

    void getContactsError(String message);
}
