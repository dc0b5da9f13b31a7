/*
 * Listener that receives personal details as a UserPeronalMainData bean together with a type
 * string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData;

public interface UserPersonalDetailGetDataLisner {
    void getUserWaleetPackData(UserPeronalMainData mainDetail, String type);
}
