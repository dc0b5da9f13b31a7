package com.telvavia.phone.advice.liveShow.liveShowApiCall.astrologerUidApiCall;

import com.telvavia.phone.advice.liveShow.model.astrologerUid.UidResponse;

/*
 * @package com.telvavia.phone.advice
 * This Module have Interface provide Callback of AstrologerUidCall
 * Callback IN Api AstrologerUidCall in AstrologerUidCall Class
 */
public interface AstrologerUidApiInterface {
    /**
     * Called only with a non-null body from a successful, uncancelled response.
     */
    void setAstrologerUidSuccessResponse(UidResponse addUserData);

    /**
     * Receives the message text from the server or a fixed fallback.
     */
    void setAstrologerUidError(String authToken);
}
