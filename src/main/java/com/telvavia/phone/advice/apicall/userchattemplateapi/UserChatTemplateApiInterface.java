/*
 * Callback contract through which the chat template request reports either the parsed response or
 * an error message string.
 */
package com.telvavia.phone.advice.apicall.userchattemplateapi;

import com.telvavia.phone.advice.apicall.userchattemplateapi.userchattemplatebean.UserChatTemplateMainResponse;

public interface UserChatTemplateApiInterface {

    void setOnUserChatTemplateSuccess(UserChatTemplateMainResponse UserchattemplatemainResponse);

    void setOnUserChatTemplateError(String error);
}
