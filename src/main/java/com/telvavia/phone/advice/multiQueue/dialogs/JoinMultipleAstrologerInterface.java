/*
 * Defines the callbacks through which the join-multiple-astrologer dialog reports a selected
 * astrologer id, a call or chat action on an entry, and view-all.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface JoinMultipleAstrologerInterface {

    void clickJoinMultipleAstrologer(Integer astrologerId);

    void clickOnCallChat(int code, Mainlist details, String type);

    void clickOnJoinMultipleViewAll();

}
