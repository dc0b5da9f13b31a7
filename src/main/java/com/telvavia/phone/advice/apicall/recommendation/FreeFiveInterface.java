/*
 * Callbacks for a list load: on success, the parsed page plus a load-more flag; on error, a
 * message.
 */
package com.telvavia.phone.advice.apicall.recommendation;

import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2;

public interface FreeFiveInterface {
    void getFreeFiveListSuccess(MainlistdataBrifv2 listmodel,boolean isLoadMoreClicked);
    void getFreeFiveListError(String message);
}
