/*
 * Callback contract through which a consultation deactivation request reports either an error
 * message or the successful response.
 */
package com.telvavia.phone.advice.apicall.deletechatapi;

import com.telvavia.phone.advice.apicall.deletechatapi.deletechatapibean.DeleteChatApiMainResponse;

public interface DeleteChatApiInterface {
    void setOnDeleteChatError(String message);
    void setOnDeleteChatSuccess(DeleteChatApiMainResponse mainResponse);
}
