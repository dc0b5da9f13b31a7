/*
 * Handles a gift pick. It asks the live-show view model to validate sending the gift, using the
 * user's token, language, id and country. It then logs the selection to CleverTap and Firebase.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.telvavia.phone.advice.utils.AdviceUtils
import app.preferences.AppPreferences
import com.instabug.bug.SharedHelpers

internal class GiftSelectionHandler(
    private val activityRequiredInner: FragmentActivity,
    private val owner: LiveDetailFragment
) : (VirtualGift) -> Unit {
    override fun invoke(giftItem: VirtualGift) {
        // Falls back to "EN" when the saved language id is null or empty; the preference is read a
        // second time for the non-empty case.
        val languageId = if (AppPreferences.getSelectedLanguageId(activityRequiredInner).isNullOrEmpty()) {
            "EN"
        } else {
            AppPreferences.getSelectedLanguageId(
                activityRequiredInner
            )
        }
        owner.mLiveShowViewModel.validateSendAstrologerGift(
            AdviceUtils.getBearerToken(activityRequiredInner),
            languageId,
            owner.loginDetails.userId.toInt(),
            owner.userCountry, giftItem.giftId
        )
        val eventAttributes = HashMap<String, Any?>()
        eventAttributes["GiftsName"] = giftItem.name
        // Example: amount 10 with currency INR gives "10 INR".
        eventAttributes["Price"] = "${giftItem.amount} ${giftItem.currency}"
        eventAttributes["Platform"] = "Android"
        eventAttributes["AppVersion"] = "18.5"
        eventAttributes["screen"] = "Gifting"
        owner.cleverTapAPI?.pushEvent("GiftsSelection", eventAttributes)
        owner.mFirebaseAnalytics?.let {
            // The gift name becomes part of the Firebase event name. For example, a gift named
            // Rose logs yogi_live_gifting_GiftsSelection_clicked_Rose.
            SharedHelpers.logEvent(
                it,
                "yogi_live_gifting_GiftsSelection_clicked_${giftItem.name}"
            )
        }
    }
}
