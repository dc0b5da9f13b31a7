package com.telvavia.phone.advice.apicall.activechatestimateapicall.activechatestimatebean;

/**
 * Reply of the active-chat estimate; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class ActiveChatEstimateMainResponse {
}
