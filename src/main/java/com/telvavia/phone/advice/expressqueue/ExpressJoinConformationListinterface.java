/*
 * Callback carrying a click status, the queue-list response and a queue info string from a join
 * confirmation list.
 */
package com.telvavia.phone.advice.expressqueue;

import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

public interface ExpressJoinConformationListinterface {

    void getexpressclickdetailslist(String status, GetUserQueListResponse mGetUserQueListResponse, String queueinfoyourinfo);

}
