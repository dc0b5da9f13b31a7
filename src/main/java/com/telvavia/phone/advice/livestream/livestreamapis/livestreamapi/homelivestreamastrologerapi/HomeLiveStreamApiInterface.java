/*
 * Listener for the astrologer live-stream request: HomeLiveStreamApiCall calls the success method
 * with the response body, or the error method with a ready-to-show message.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi;

import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean.HomeLiveStreamMainResponse;

public interface HomeLiveStreamApiInterface {
    void onHomeLiveStreamApiSuccess(HomeLiveStreamMainResponse homeLiveStreamMainResponse);

    void onHomeLiveStreamApiError(String strMessage);
}
