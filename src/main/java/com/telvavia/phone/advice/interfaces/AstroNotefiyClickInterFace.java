/*
 * Callback that passes an int id, a Mainlist item and a String parameter named isLongPressOrClick.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstroNotefiyClickInterFace {
    void notifyastroclick(int userNotifyId, Mainlist astrologerList, String isLongPressOrClick);
}
