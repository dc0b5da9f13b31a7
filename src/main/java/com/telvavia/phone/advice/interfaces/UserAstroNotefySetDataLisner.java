/*
 * Listener that receives a notification-setting result as a NotefiyMainData bean, with a status
 * string and an int position.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.astronotifeapicall.usernotefiybeandata.NotefiyMainData;

public interface UserAstroNotefySetDataLisner {
    void getsetUserAstroNotifycationData(NotefiyMainData nWFullMainData, String status, int pos);

}
