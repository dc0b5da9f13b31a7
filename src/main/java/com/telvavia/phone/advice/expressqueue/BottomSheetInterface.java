/*
 * Callback that reports which action a queue-list row button triggered, with the queue response.
 */
package com.telvavia.phone.advice.expressqueue;

import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

public interface BottomSheetInterface {
    void onclickbtn(String clickstatus, GetUserQueListResponse mGetUserQueListResponse, String queueinfo);
}
