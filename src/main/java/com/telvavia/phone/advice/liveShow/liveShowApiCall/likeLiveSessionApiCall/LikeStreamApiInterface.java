/*
 * Listener for the like request: receives either the parsed response or an error message string.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.likeLiveSessionApiCall;

import com.telvavia.phone.advice.liveShow.model.LikeStreamData;

public interface LikeStreamApiInterface {
    void  setLikeStreamSuccessResponse(LikeStreamData mAddUserDataResponse);
    void setLikeError(String val);
}
