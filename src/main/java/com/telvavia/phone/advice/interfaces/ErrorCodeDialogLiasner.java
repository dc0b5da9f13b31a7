/*
 * Callback that hands the implementer one PhoneConsultValidationError object and returns nothing
 * to the caller.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultValidationError;

public interface ErrorCodeDialogLiasner
{
    public abstract void userrClickErrorCodebutton(PhoneConsultValidationError phoneConsultValidationError);
}
