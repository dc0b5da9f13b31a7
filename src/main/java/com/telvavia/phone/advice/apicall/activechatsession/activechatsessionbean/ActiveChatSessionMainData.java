package com.telvavia.phone.advice.apicall.activechatsession.activechatsessionbean;

/**
 * Reply of the active-chat session; it reaches the listener whole. Nothing reads its content yet, so no JSON key is mapped.
 */
public class ActiveChatSessionMainData {
}
