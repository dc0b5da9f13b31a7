package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.updatepersonaldetails.updatepersonalbean.PersonalMain;

/**
 * Receives the personal-detail update result together with a type string.
 */
public interface UpdatePersonalapiInterface {
    void getAppPersonalUpdate(PersonalMain personalMain, String type);
}
