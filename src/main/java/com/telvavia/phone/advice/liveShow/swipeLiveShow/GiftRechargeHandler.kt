/*
 * Handles a recharge pick from the gifting sheet. When the host is a LiveStreamingActivity whose
 * isHyperSDKReady returns true, it asks the payment view model to start an express-pay order for
 * the chosen pack. The recharge-click analytics go to CleverTap and Firebase in every case, even
 * when no order was started.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.telvavia.phone.advice.main.model.RechargePackDetails
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.instabug.bug.SharedHelpers

internal class GiftRechargeHandler(
    private val activityRequiredInner: FragmentActivity,
    private val owner: LiveDetailFragment
) : (VirtualGift, RechargePackDetails) -> Unit {
    override fun invoke(giftItem: VirtualGift, rechargepack: RechargePackDetails) {
        if (activityRequiredInner is LiveStreamingActivity) {
            if ((activityRequiredInner as LiveStreamingActivity).isHyperSDKReady()) {
                // Example: cashbackAmount 50.0 gives true, while null or 0.0 gives false. The null
                // check comes first so the !! cannot throw.
                val isPreferredPrepaid = (rechargepack.cashbackAmount != null) && rechargepack.cashbackAmount!! > 0.0


                val userRechargePackId = rechargepack.userRechargePackId
                // Only the pack id and the prepaid flag are filled in; the two middle order fields
                // are passed as null.
                owner.mEPassViewModels.getExpressPayInitTran(JusPayTranMainRequest( CreateUserRechargeOrder( userRechargePackId, null, null, isPreferredPrepaid)))
            }
        }

        val eventAttributes = HashMap<String, Any?>()
        eventAttributes["ButtonName"] = "Recharge"
        eventAttributes["RechargeAmount"] = rechargepack.amount
        eventAttributes["Platform"] = "Android"
        eventAttributes["AppVersion"] = "18.5"
        eventAttributes["screen"] = "Gifting"
        // If cleverTapAPI or mFirebaseAnalytics is null, that event is skipped.
        owner.cleverTapAPI?.pushEvent("ButtonClicked", eventAttributes)
        owner.mFirebaseAnalytics?.let {
            SharedHelpers.logEvent(
                it,
                "yogi_live_gifting_recharge_clicked"
            )
        }
    }
}
