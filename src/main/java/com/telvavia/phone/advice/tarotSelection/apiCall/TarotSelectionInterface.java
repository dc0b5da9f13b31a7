/*
 * Receives the outcome of TarotSelectionApiCall: either the parsed selection response or a message
 * ready to show.
 */
package com.telvavia.phone.advice.tarotSelection.apiCall;

import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse;

public interface TarotSelectionInterface {
    void getTarotCardSelectionResponse(TarotListMainResponse response);

    void getTarotCardSelectionError(String error);
}
