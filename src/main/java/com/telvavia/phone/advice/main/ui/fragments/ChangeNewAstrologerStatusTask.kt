/*
 * Reacts to an astrologer status update sent as JSON. If that astrologer is in the home free or
 * try-and-buy list and is offline on both phone and chat, it starts one promo or try-and-buy
 * reload. Any exception, such as malformed JSON, is swallowed.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.google.gson.Gson
import com.telvavia.phone.advice.main.model.NewAstrologerStatus

internal class ChangeNewAstrologerStatusTask(
    private val home: FragmentHome4,
    private val statusJson: String
) {

    fun run() {
        try {
            // The running flag keeps a second reload from starting while one is pending.
            if (home.isOnActivity && !home.isPromoTryBuyRunning) {
                val status = Gson().fromJson(statusJson, NewAstrologerStatus::class.java)

                val isInHomeFree = home.mHomeFreeList.any {
                    it.astrologerLoginId == status.AstrologerLoginId &&
                            !home.isStatusOnline(status.PhoneStatus) &&
                            !home.isStatusOnline(status.ChatStatus)
                }

                // Checked only when no home free match was found, so the two flags are never both
                // true.
                val isInTryBuy = !isInHomeFree &&
                        home.mTryBuyList.any {
                            it.astrologerLoginId == status.AstrologerLoginId &&
                                    !home.isStatusOnline(status.PhoneStatus) &&
                                    !home.isStatusOnline(status.ChatStatus)
                        }

                val data = home.userMyWalletV2MainData

                if ((isInHomeFree || isInTryBuy) && data != null) {
                    home.isPromoTryBuyRunning = true

                    // Passes true only when the free-five offer is active and the user has not
                    // consulted yet.
                    if (data.isFreeFiveActive && !data.isUserConsulted) {
                        home.mFreeFiveViewModels.getPromoOrTryAndBuyAstrologers("", true)
                    } else {
                        home.mFreeFiveViewModels.getPromoOrTryAndBuyAstrologers("", false)
                    }
                }
            }
        } catch (e: Exception) {
            //Do nothing
        }
    }
}
