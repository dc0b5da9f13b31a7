/*
 * Callback contract for the user-partner detail request: success delivers the parsed birth-detail
 * data, error delivers a message string.
 */
package com.telvavia.phone.advice.apicall.userpartnerdetailforchat;

import com.telvavia.phone.advice.apicall.userpartnerdetailforchat.userpartnerdetailforchatbean.MainDataUserPartnerBirthDetail;

public interface UserPartnerDetailForChatInterface {
    void onUserPartnerDetailSuccess(MainDataUserPartnerBirthDetail mainDataUserPartnerBirthDetail);
    void onUserPartnerDetailError(String msg);
}
