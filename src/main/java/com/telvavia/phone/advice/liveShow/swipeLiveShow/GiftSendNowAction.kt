/*
 * Sends the chosen virtual gift to the current stream's astrologer through the live-show view
 * model, then records the send in both analytics clients. The request combines the bearer token
 * and saved language from the activity with the fragment's login details and country.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.telvavia.phone.advice.utils.AdviceUtils
import app.preferences.AppPreferences

internal class GiftSendNowAction(
    private val fragment: LiveDetailFragment,
    private val activity: FragmentActivity,
) : (VirtualGift) -> Unit {

    override fun invoke(giftItem: VirtualGift) {
        val selectedLanguageId = AppPreferences.getSelectedLanguageId(activity)

        // A null or empty saved language id falls back to "EN"; otherwise the preference is read
        // again and passed on.
        val languageCode = if (!selectedLanguageId.isNullOrEmpty()) {
            AppPreferences.getSelectedLanguageId(activity)
        } else {
            "EN"
        }
        // Unlike the queue actions, loginDetails is read here with no initialisation guard, so it
        // must be set before this runs.
        fragment.mLiveShowViewModel.sendGiftToAstrologer(
            AdviceUtils.getBearerToken(activity),
            languageCode,
            fragment.loginDetails.streamId,
            fragment.loginDetails.astroId,
            fragment.loginDetails.userId.toInt(),
            fragment.userCountry,
            giftItem.giftId
        )

        val cleverTapProperties: MutableMap<String, Any?> = HashMap()

        cleverTapProperties["GiftsName"] = giftItem.name
        // The price joins amount and currency with one space; for example, 50 and INR give "50
        // INR".
        cleverTapProperties["Price"] = "${giftItem.amount} ${giftItem.currency}"

        cleverTapProperties["Platform"] = "Android"
        cleverTapProperties["AppVersion"] = "18.5"
        cleverTapProperties["screen"] = "Gifting"

        fragment.cleverTapAPI?.pushEvent(
            "SendNowGifts",
            cleverTapProperties
        )

        fragment.mFirebaseAnalytics?.logEvent("yogi_live_gifting_SendNowGifts_clicked", Bundle())

    }
}
