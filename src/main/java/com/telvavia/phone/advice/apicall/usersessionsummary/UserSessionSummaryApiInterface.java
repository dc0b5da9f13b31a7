/*
 * Listener for the session summary request: one method gets an error message, the other the parsed
 * UserSessionMainData.
 */
package com.telvavia.phone.advice.apicall.usersessionsummary;

import com.telvavia.phone.advice.apicall.usersessionsummary.usersessionbean.UserSessionMainData;

public interface UserSessionSummaryApiInterface {
   void onUserSessionSummaryError(String msg);
   void onUserSessionSummarySuccess(UserSessionMainData myConsultationsDetailsBean);
}
