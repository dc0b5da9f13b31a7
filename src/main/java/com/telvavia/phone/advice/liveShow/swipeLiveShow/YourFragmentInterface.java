/*
 * Contract for a fragment that receives payment responses with their Juspay handler, gift and
 * trigger events as JSON, and notice of becoming inactive.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow;

import in.juspay.hypersdk.data.JuspayResponseHandler;

import org.json.JSONObject;

public interface YourFragmentInterface {
    void onEvent(JSONObject stringObject, JuspayResponseHandler juspayResponseHandler);

    void onPusherGiftEvent(JSONObject jsonObject);

    void onPusherUserYogiLiveExtendTriggerEvent(JSONObject jsonObject);

    void onPusherYogiLiveROTGTriggerEvent(JSONObject jsonObject);

    void onBecameInactive();
}
