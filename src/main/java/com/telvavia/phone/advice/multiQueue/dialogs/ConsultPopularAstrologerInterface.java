/*
 * Defines the callbacks a host implements to hear about taps on a popular astrologer, on its call
 * or chat action, and on view-all.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface ConsultPopularAstrologerInterface {

    void clickPopularAstrologer(Integer astrologerId);

    /**
     * The code and callChatType strings come from the caller unchanged, and astrologerDetails
     * carries the tapped entry's data.
     */
    void clickOnCallChat(int code, Mainlist astrologerDetails, String callChatType);

    void clickOnPopularViewAll();

}
