/*
 * Callback that passes a ChatHistoryBean, an int parameter named prefix and a boolean parameter
 * named fromFeedBackCall.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryBean;

public interface OnClickUpdateChatRatingUi
{
        void onUpdateChatClickRatingUi(ChatHistoryBean chatHistoryBean, int prefix, boolean fromFeedBackCall);

}
