/*
 * Listener that receives a posted user-intent result as a MainUserIntentData bean together with a
 * status string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.adduderintentapi.intentuserbean.MainUserIntentData;

public interface UserIntentApiCallPostDatainterface {
    void postUserIntentDataSet(MainUserIntentData mainUserIntentData, String status);
}
