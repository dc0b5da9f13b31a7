/*
 * When a recharge pack is picked inside a LiveStreamingActivity whose isHyperSDKReady returns
 * true, this starts a payment order for the pack through the express-pay view model. It then
 * reports the attempt to CleverTap and Adjust with pack id, pack value, login id, session id and
 * channel. A null pack, a different host activity or an unready SDK makes the call do nothing.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.text.TextUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.RechargePack
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import app.preferences.AppPreferences

internal class RechargeAttemptAction(
    private val fragment: LiveDetailFragment,
) : (RechargePack?) -> Unit {

    override fun invoke(rechargePack: RechargePack?) {
        if (rechargePack != null && fragment.activity != null && fragment.activity is LiveStreamingActivity) {
            val activity = fragment.activity as LiveStreamingActivity
            if (activity.isHyperSDKReady()) {
                // This cashback flag goes into the order. It is true only for a cashback value
                // above zero, so a null cashback or 0 gives false.
                var rechargePackCashBackValue = false
                val cleverTapProperties: MutableMap<String, Any?> = HashMap()

                // One Adjust event collects callback parameters throughout the method and is
                // tracked once at the end.
                val fbPixelRechargeAttemptedEvent =
                    AdjustEvent("ADJUST_EVENT_TOKEN")


                if (rechargePack.cashbackAmount != null && rechargePack.cashbackAmount!!.value > 0) {
                    rechargePackCashBackValue = true
                }

                // Without a pack id, no order is created and neither event carries RechargePackId,
                // but both analytics events are still sent.
                if (rechargePack.userRechargePackId != null) {
                    val rechargePackId: Int = rechargePack.userRechargePackId!!.toInt()
                    fragment.mEPassViewModels.getExpressPayInitTran(
                        JusPayTranMainRequest(
                            CreateUserRechargeOrder(
                                rechargePackId,
                                null,
                                null,
                                rechargePackCashBackValue
                            ).setYogiLiveRotg(true)
                        )
                    )
                    cleverTapProperties["RechargePackId"] = rechargePackId
                    fbPixelRechargeAttemptedEvent.addCallbackParameter(
                        "RechargePackId",
                        rechargePackId.toString()
                    )

                }
                // An exception here skips the rest of the block. For example, a login id that is
                // not numeric fails toInt, so RechargePackValue is then missing from both events.
                try {
                    if (!TextUtils.isEmpty(AppPreferences.getuserLoginId(activity))) cleverTapProperties["userlogin id"] =
                        AppPreferences.getuserLoginId(activity)!!.toInt()
                    if (rechargePack.amount != null) {
                        cleverTapProperties["RechargePackValue"] =
                            rechargePack.amount!!.value
                        fbPixelRechargeAttemptedEvent.addCallbackParameter(
                            "RechargePackValue",
                            rechargePack.amount!!.value.toString()
                        )
                    }
                } catch (_: Exception) {

                }
                cleverTapProperties["SessionId"] = fragment.globalSessionId
                cleverTapProperties["Channel"] = "YogiLive"
                cleverTapProperties["Platform"] = "Android"
                cleverTapProperties["AppVersion"] = "18.5"
                cleverTapProperties["screen"] = "YogiLive"

                fragment.cleverTapAPI?.pushEvent(
                    "RechargeAttempted",
                    cleverTapProperties
                )


                // The login id is read again and added as text, whether or not the numeric
                // conversion above worked.
                if (!TextUtils.isEmpty(AppPreferences.getuserLoginId(activity))) {
                    fbPixelRechargeAttemptedEvent.addCallbackParameter(
                        "userloginid",
                        AppPreferences.getuserLoginId(activity)
                    )
                }

                fbPixelRechargeAttemptedEvent.addCallbackParameter(
                    "SessionId",
                    fragment.globalSessionId.toString()
                )
                fbPixelRechargeAttemptedEvent.addCallbackParameter(
                    "Channel",
                    "YogiLive"
                )
                fbPixelRechargeAttemptedEvent.addCallbackParameter(
                    "RechargeOptionShown",
                    "Yes"
                )
                fbPixelRechargeAttemptedEvent.addCallbackParameter(
                    "platform",
                    "Android"
                )
                fbPixelRechargeAttemptedEvent.addCallbackParameter(
                    "app_version",
                    "18.5"
                )
                fbPixelRechargeAttemptedEvent.addCallbackParameter(
                    "from_screen",
                    "YogiLive"
                )
                // Tracking happens once per invocation, after every parameter has been added.
                Adjust.trackEvent(fbPixelRechargeAttemptedEvent)

            }

        }
    }
}
