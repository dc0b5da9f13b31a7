/*
 * Callback pair for the user completeness request: one method for a parsed result with its
 * message, one for a failure message.
 */
package com.telvavia.phone.advice.apicall.usercompletenessapicall;

import com.telvavia.phone.advice.apicall.usercompletenessapicall.usercompletenessbean.UserCompletenessMain;

public interface UserCompletenesseDataInterFace {
    void getUserCompletenesseDataSuccess(UserCompletenessMain addUserData, String sucess);

    void getUserCompletenesseDataDataFail(String fail);
}
