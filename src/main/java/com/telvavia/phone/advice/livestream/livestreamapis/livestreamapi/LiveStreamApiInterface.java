/*
 * Listener for a live-stream request: the success method receives the parsed main response and the
 * error method receives a message string.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi;

import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamApiMainResponse;

public interface LiveStreamApiInterface
{
    void onLiveStreamApiSuccess(LiveStreamApiMainResponse liveStreamApiMainResponse);
    void onLiveStreamApiError(String strMessage);
}
