/*
 * Dispatches on an integer selector: each branch casts [target] and the two arguments to the types
 * it expects, then acts on them. Branch 0 stores a result callback on a wallet recharge fragment
 * and posts a redeem code. Branch 1 shows a cashback bottom sheet or leaves the chat screen.
 * Branch 2 evaluates JSON frequency limits for an in-app id. Any other type forwards an activity
 * result. A type that does not match its arguments fails with ClassCastException, except for the
 * part of branch 0 inside its try block.
 */
package app.wallet

import android.content.Intent
import android.text.TextUtils
import com.clevertap.android.sdk.inapp.evaluation.LimitsMatcher as Q_2
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import app.callbacks.CommonUtils
import com.clevertap.android.sdk.inapp.evaluation.LimitAdapter as FrequencyLimit
import org.json.JSONArray
import org.json.JSONObject

// Runs one of several two-argument callbacks, selected by [type], against [target].
class ActionInvoker(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns null for branches 0 and 1, a Boolean for branch 2, and whatever handleActivityResult
     * returns for any other type.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (type) {
            0 -> {
                val arg1_str = arg1 as String?
                @Suppress("UNCHECKED_CAST")
                val arg2_fn2 = arg2 as Function2<Any?, Any?, Any?>?
                val this_lambda = target as SingleClickListener
                // Any exception here is caught and dropped, including the !! on a null code or a
                // listener target that is not a WalletRechargeFragment, so the caller just gets
                // null.
                try {
                    val fragment = this_lambda.target as WalletRechargeFragment
                    // The callback is stored before the code is posted, so the fragment already
                    // holds it when the request is made.
                    fragment.resultCallback = arg2_fn2
                    fragment.redeemCodeViewModel.postRedeemCode(arg1_str!!)
                } catch (e: Exception) {
                }
                return null
            }
            1 -> {
                val arg1_str = arg1 as String?
                val chatScreenActivity = target as ChatScreenActivity
                // The analyticsTracker !! throws before any sheet handling if the tracker is null.
                val analyticstracker = chatScreenActivity.analyticsTracker!!.buildEventParams("ChatScreen")
                analyticstracker.put("ButtonName", "RatingPopupClosed")
                chatScreenActivity.analyticsTracker!!.logEvent("ButtonClicked", analyticstracker)
                // The sheet is created once and reused on later calls, so its arguments are
                // replaced rather than a new sheet being built.
                if (chatScreenActivity.cashbackMoreThan4mSheet == null) {
                    chatScreenActivity.cashbackMoreThan4mSheet = CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment()
                }

                // A null or empty amount exits the chat screen instead of showing the sheet.
                if (!TextUtils.isEmpty(arg1_str)) {
                    if (!chatScreenActivity.cashbackMoreThan4mSheet!!.isVisible) {
                        // we have to set the cashback amount from here
                        val bundle = CommonUtils.createBundle("cashbackAmount", arg1_str)
                        chatScreenActivity.cashbackMoreThan4mSheet!!.setArguments(bundle)

                        // Any fragment already registered under the sheet's tag is removed first,
                        // so the show below does not stack a second copy.
                        ChatScreenActivity.removeFragmentByTag(
                            chatScreenActivity.getSupportFragmentManager(),
                            chatScreenActivity.cashbackMoreThan4mSheet!!.getTag()
                        )

                        // Check if fragment is not already in the fragmentManager and show it
                        if (!chatScreenActivity.getSupportFragmentManager().isDestroyed() &&
                            !chatScreenActivity.getSupportFragmentManager().isStateSaved() &&
                            !chatScreenActivity.cashbackMoreThan4mSheet!!.isAdded()) {
                            // The sheet is shown only while the manager is alive and has not saved
                            // state, because committing a transaction after state is saved throws
                            // IllegalStateException.
                            chatScreenActivity.cashbackMoreThan4mSheet!!.show(
                                chatScreenActivity.getSupportFragmentManager(),
                                chatScreenActivity.cashbackMoreThan4mSheet!!.getTag()
                            )
                        }
                    }
                } else {
                    chatScreenActivity.exitChatScreen(false)
                }
                return null
            }
            2 -> {
                val frequencyLimits = arg1 as JSONObject
                val inAppId = arg2 as String
                val controller = target as Q_2

                // A missing or non-array "frequencyLimits" key becomes an empty list, so the match
                // runs with no limits.
                var frequencyLimitsJson = frequencyLimits.optJSONArray("frequencyLimits")
                if (frequencyLimitsJson == null) {
                    frequencyLimitsJson = JSONArray()
                }

                val frequencyLimitsUnpacked = mutableListOf<JSONObject>()
                val iterator = (0 until frequencyLimitsJson.length())
                    .iterator()
                while (iterator.hasNext()) {
                    // Entries that are not JSON objects are skipped. For example, [{...}, 5, "x"]
                    // yields one limit.
                    val json = frequencyLimitsJson.get(iterator.nextInt())
                    if (json is JSONObject) {
                        frequencyLimitsUnpacked.add(json)
                    }
                }

                val frequencyLimitsFinal = frequencyLimitsUnpacked.map {
                    FrequencyLimit(
                        it
                    )
                }.toMutableList()
                // The matcher's result is negated, so this branch returns true when the limits do
                // not match.
                return !controller.matchWhenLimits(frequencyLimitsFinal, inAppId)
            }
            else -> {
                val arg1_int = arg1 as Int?
                val arg2_intent = arg2 as Intent?
                val activity = target as FreeAstroListMainViewAllActivity
                return FreeAstroListMainViewAllActivity.handleActivityResult(activity, arg1_int, arg2_intent)
            }
        }
    }
}
