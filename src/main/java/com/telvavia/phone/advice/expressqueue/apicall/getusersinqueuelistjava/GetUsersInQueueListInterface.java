/*
 * Callback pair through which GetUsersInQueueListApiCall reports either a queue-list response body
 * or a user-facing error string.
 */
package com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava;

import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

public interface GetUsersInQueueListInterface {
    void setUserinQueSuccess(GetUserQueListResponse getUserQueListResponse);
    void setUserinQueError(String message);
}
