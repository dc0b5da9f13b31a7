/*
 * Callback that receives one Mainlist item along with an int parameter named userNotifyId.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstroNotifection
{
    void notefication(Mainlist astrologer, int userNotifyId);
}
