/*
 * Callback pair through which a chat-estimate request reports either its decoded response or a
 * readable error message.
 */
package com.telvavia.phone.advice.apicall.activechatestimateapicall;

import com.telvavia.phone.advice.apicall.activechatestimateapicall.activechatestimatebean.ActiveChatEstimateMainResponse;

public interface ActiveChatEstimateInterface {

    void setActiveChatEstimate(ActiveChatEstimateMainResponse activeChatEstimateMainResponse);

    void setActiveChatEstimateError(String message);
}
