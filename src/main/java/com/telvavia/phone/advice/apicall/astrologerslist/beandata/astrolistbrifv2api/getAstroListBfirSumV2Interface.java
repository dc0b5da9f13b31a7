package com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api;

import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;

/**
 * Callbacks of the astrologer-list calls: the page of astrologers, or an error text.
 */
public interface getAstroListBfirSumV2Interface {
    void getAstrolistBrifV2Success(MainlistdataBrifv2 data);

    void getAstrolistBrifV2Error(String message);
}
