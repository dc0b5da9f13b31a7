/*
 * Binds a list of queue entries into cards that show each user's initial, name and either a wait
 * time or an E-Pass action button. Rows whose queueType is "Express Queue" show only the wait
 * time, while other rows hide it. For those other rows, the adapter decides whether the action
 * card is visible from whether the row belongs to the logged-in user, AppConstants.Queue_Number,
 * the second entry's queue type and flags in the queue response. It then labels the card "Upgrade"
 * or "Buy E-Pass" and wires its click to the bottom sheet, the click listener or a payment or
 * recharge screen. The fields mUserName, mColors and IsCheckBoxChecked live on the adapter, so
 * every bind and click reads and writes the same values.
 */
package com.telvavia.phone.advice.epass.adapter

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.EPassQueueClickListener
import com.telvavia.phone.advice.epass.activity.EPassPaymentDetailsActivity
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack
import com.telvavia.phone.advice.expressqueue.BottomSheetInterface
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.UserListInQueue
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.services.CountryUtils
import java.io.Serializable
import java.util.Random
import constants.AppConstants
import databinding.EpassQueueItemBinding

/**
 * The constructor takes the list by reference, so the row count and the second-entry check always
 * read the caller's current list. The queue response and recharge pack stay fixed for the
 * adapter's life.
 */
class EPassQueueAdapter(
    val mContext: Context,
    private val mListData: ArrayList<UserListInQueue>,
    val mBottomSheetInterface: BottomSheetInterface,
    val mUserRechargePack: UserRechargePack?,
    val mGetUserQueListResponse: GetUserQueListResponse,
    val mEPassQueueClickListener: EPassQueueClickListener
) :
    RecyclerView.Adapter<EPassQueueAdapter.EPassQueueViewHolder>() {
    /**
     * Starts true and is set false only inside the India purchase path. Nothing shown sets it
     * back, so after one such click all later clicks on any row build the intent without the
     * used-pass layout.
     */
    var IsCheckBoxChecked = true
    /**
     * Rewritten on every bind and read right after, so it only ever holds the name of the row
     * being bound.
     */
    private var mUserName = ""

    // SetRandomColor
    private var mColors: MutableList<String> = ArrayList()
    /**
     * Created on first use, which is the first click that logs an event.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(mContext)
    }

    /**
     * Row count follows the backing list's current size.
     */
    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Each bind fully recomputes the row from its entry, because holders are recycled between
     * positions.
     */
    override fun onBindViewHolder(holder: EPassQueueViewHolder, position: Int) {
        holder.binding(mListData[position])
    }

    /**
     * Item views are inflated without attaching to the parent; RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EPassQueueViewHolder {
        return EPassQueueViewHolder(
            EpassQueueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Declared inner so binds can read the adapter's list, response, context and shared fields.
     */
    inner class EPassQueueViewHolder(private val mBinding: EpassQueueItemBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun binding(mUserListInQueue: UserListInQueue) =
            with(mBinding) {
                // A name that is null or only whitespace (characters up to ' ') falls back to a
                // fixed placeholder. mUserName is therefore never empty, and indexing its first
                // character cannot fail.
                mUserName = if (mUserListInQueue.userName != null && mUserListInQueue.userName.trim { it <= ' ' }.isNotEmpty()) {
                    mUserListInQueue.userName
                } else {
                    "AstroyogiUser"
                }

                // The initial is the first character of the name exactly as stored, not of its
                // trimmed form.
                val letter = mUserName[0]
                // The palette is rebuilt on every bind; there are twelve entries, each a hex
                // string that Color.parseColor accepts.
                mColors = ArrayList()
                (mColors as ArrayList<String>).add("#5E97F6")
                (mColors as ArrayList<String>).add("#9CCC65")
                (mColors as ArrayList<String>).add("#FF8A65")
                (mColors as ArrayList<String>).add("#9E9E9E")
                (mColors as ArrayList<String>).add("#9FA8DA")
                (mColors as ArrayList<String>).add("#90A4AE")
                (mColors as ArrayList<String>).add("#AED581")
                (mColors as ArrayList<String>).add("#F6BF26")
                (mColors as ArrayList<String>).add("#FFA726")
                (mColors as ArrayList<String>).add("#4DD0E1")
                (mColors as ArrayList<String>).add("#BA68C8")
                (mColors as ArrayList<String>).add("#A1887F")
                // A new Random is drawn per bind, so a row's avatar color can change each time it
                // is rebound, for example after scrolling.
                val rnd = Random()
                // nextInt(mColors.size) yields any index of the color list.
                val i = rnd.nextInt(mColors.size)
                // A fresh oval drawable is made per bind, so recycled views never share a
                // background instance.
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.OVAL
                drawable.setColor(Color.parseColor(mColors.get(i)))
                tvUserInitial.background = drawable
                // Concatenating with an empty string turns the Char into the String that setText
                // needs.
                tvUserInitial.text = "" + letter
                tvUserName.text = mUserName

                // The match is case-insensitive, so "express queue" is treated the same as
                // "Express Queue".
                if (mUserListInQueue.queueType.equals("Express Queue", ignoreCase = true)) {
                    // Express rows never show the E-Pass action.
                    cvEPassAction.visibility = View.GONE
                    cvQueueItem.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                    // Clears the tint that a non-express bind may have left on a recycled avatar,
                    // so the random oval color shows through.
                    ViewCompat.setBackgroundTintList(tvUserInitial, null)
                    // When waitTime is null, the wait text, label and icon keep whatever a
                    // previous bind left in them.
                    if (mUserListInQueue.waitTime != null) {
                        tvWaitTime.text = mUserListInQueue.waitTime

                        // A zero wait keeps "00:00:00" as text but hides the label and clock icon.
                        // Any other value shows both.
                        if (mUserListInQueue.waitTime.equals("00:00:00", ignoreCase = true)) {
                            tvWaitLabel.visibility = View.GONE
                            ivWaitTime.visibility = View.GONE
                        } else {
                            tvWaitLabel.visibility = View.VISIBLE
                            ivWaitTime.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Non-express rows blank the wait views explicitly, because a recycled holder
                    // may come from an express row.
                    tvWaitLabel.visibility = View.GONE
                    ivWaitTime.visibility = View.GONE
                    tvWaitTime.text = ""

                    // Only the logged-in user's own row can show the action card. The two ids are
                    // compared as strings without regard to case.
                    if (CountryUtils.getUserLoginId(mContext).equals(mUserListInQueue.userLoginId.toString(), ignoreCase = true)) {
                        if (mUserListInQueue.queueType.equals("Express Queue", true)) {
                            this.cvEPassAction.visibility = View.GONE
                        } else {
                            // AppConstants.Queue_Number is converted with toInt; at 1 or below,
                            // the action card is hidden for the user's own row.
                            if (AppConstants.Queue_Number.toInt() > 1) {
                                /* Check if the next user is the express queue */
                                if (mListData.isNotEmpty() && mListData.size > 1) {
                                    if (mListData[1].queueType != null
                                    ) {
                                        if (mListData[1].queueType.equals("Express Queue", true)) {
                                            // When index 1 is an express entry, a user at adapter
                                            // position 2 never gets the action card.
                                            if (bindingAdapterPosition == 2) {
                                                this.cvEPassAction.visibility = View.GONE
                                            } else {
                                                // A join value of 2 or more hides the card, for
                                                // example 2 hides it while 1 passes on to the opt-in
                                                // check.
                                                if (mGetUserQueListResponse.data.isUserAvailableForEpassJoin.toInt() >= 2) {
                                                    this.cvEPassAction.visibility = View.GONE
                                                } else {
                                                    // The card is shown only when the astrologer has
                                                    // opted into E-Pass.
                                                    if (mGetUserQueListResponse.data.hasAstrologerOptinEpass) {
                                                        cvEPassAction.visibility = View.VISIBLE
                                                    } else {
                                                        this.cvEPassAction.visibility = View.GONE
                                                    }
                                                }
                                            }
                                        } else {
                                            // This repeats the same two checks for the case where
                                            // index 1 is not express, with no position exception.
                                            if (mGetUserQueListResponse.data.isUserAvailableForEpassJoin.toInt() >= 2) {
                                                this.cvEPassAction.visibility = View.GONE
                                            } else {
                                                if (mGetUserQueListResponse.data.hasAstrologerOptinEpass) {
                                                    cvEPassAction.visibility = View.VISIBLE
                                                } else {
                                                    this.cvEPassAction.visibility = View.GONE
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                this.cvEPassAction.visibility = View.GONE
                            }
                        }
                    } else {
                        this.cvEPassAction.visibility = View.GONE
                    }

                    // Label, color and click handler are set whether or not the card is visible.
                    // This block can hide the card but never shows it, so visibility still comes
                    // from the checks above.
                    if (mUserListInQueue.isExpressPassAvailable) {
                        if (AppConstants.Queue_Number.toInt() > 1) {
                            // When a pass is already available, the action becomes an upgrade.
                            tvEPassAction.text = "Upgrade"
                            cvEPassAction.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.epass_upgrade_color
                                )
                            )

                            // The handler is replaced on every bind, so a recycled card never
                            // keeps the previous row's handler.
                            cvEPassAction.setOnClickListener(OnSingleClickListener.wrap(object :
                                OnSingleClickListener() {
                                override fun onSingleClick(v: View) {
                                    // The whole queue response is passed to the bottom sheet with
                                    // the "usepass" action and "Upgrade" label.
                                    mBottomSheetInterface.onclickbtn("usepass", mGetUserQueListResponse, "Upgrade")
                                    mFirebaseAnalytics.logEvent("QueueList_Use_Epass_Click", Bundle())
                                }
                            }))
                        } else {
                            this.cvEPassAction.visibility = View.GONE
                        }
                    } else {
                        if (AppConstants.Queue_Number.toInt() > 1) {
                            // Without an available pass, the action offers a purchase.
                            tvEPassAction.text = "Buy E-Pass"
                            cvEPassAction.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.epass_bye_color
                                )
                            )

                            cvEPassAction.setOnClickListener(OnSingleClickListener.wrap(object :
                                OnSingleClickListener() {
                                override fun onSingleClick(v: View) {
                                    // The three branches run the same callback, so any click where
                                    // at least one of the loyalty or wallet flags is true goes to
                                    // the listener. Only when both are false does the code choose
                                    // a screen below.
                                    if (mGetUserQueListResponse.data.isLoyaltyPayableAvailable
                                        && mGetUserQueListResponse.data.isWalletPayableAvailable
                                    ) {
                                        mEPassQueueClickListener.queueClickListener("Buy E-Pass")
                                    } else if (mGetUserQueListResponse.data.isLoyaltyPayableAvailable
                                        && !mGetUserQueListResponse.data.isWalletPayableAvailable) {
                                        mEPassQueueClickListener.queueClickListener("Buy E-Pass")
                                    } else if (mGetUserQueListResponse.data.isWalletPayableAvailable
                                        && !mGetUserQueListResponse.data.isLoyaltyPayableAvailable) {
                                        mEPassQueueClickListener.queueClickListener("Buy E-Pass")
                                    } else {
                                        // With the wallet-recharge flag set, the user goes to
                                        // wallet recharge whatever their country.
                                        if (AppConstants.isWalletRechargeFlow) {
                                            // The pack fields are read with safe calls, so a null
                                            // pack puts null extras in the intent instead of
                                            // throwing.
                                            val intent1 = Intent(mContext, RechargeWallet::class.java)
                                            intent1.putExtra(
                                                "TotalNumberOfRecharge",
                                                mUserRechargePack?.amount
                                            )
                                            intent1.putExtra(
                                                "RechargePackId",
                                                mUserRechargePack?.userRechargePackId as Serializable?
                                            )
                                            intent1.putExtra(
                                                "valueSelected",
                                                mUserRechargePack?.amount?.value as Serializable?
                                            )
                                            intent1.putExtra("EPassDirection", true)
                                            mContext.startActivity(intent1)
                                        } else {
                                            // getCountryCode is checked for null before the
                                            // case-insensitive comparison with "IN".
                                            if (CountryUtils.getCountryCode(mContext) != null
                                                && CountryUtils.getCountryCode(
                                                    mContext
                                                ).equals("IN", ignoreCase = true)
                                            ) {
                                                val intent1 =
                                                    Intent(mContext, EPassPaymentDetailsActivity::class.java)
                                                // "class" tags the launch source for the payment
                                                // screen.
                                                intent1.putExtra("class", "Expressdialogbottom")
                                                intent1.putExtra(
                                                    "PASS_PRICE",
                                                    mGetUserQueListResponse.data.userRechargePack.amount?.value as Serializable?
                                                )
                                                intent1.putExtra("SELECTED_CATEGORY", mUserRechargePack)
                                                intent1.putExtra(
                                                    "ORDER_QUANTITY",
                                                    mGetUserQueListResponse.data.requiredEpassQuantity.toInt()
                                                )

                                                intent1.putExtra(
                                                    "CURRENT_E_PASS_QUANTITY",
                                                    mGetUserQueListResponse.data.userCurrenrEpassQuantity.toInt()
                                                )
                                                intent1.putExtra("IS_REQUIRED_E_PASS", true)
                                                // True only when the current quantity is non-null
                                                // and exactly 0, which turns off the used-pass
                                                // layout for this and all later clicks.
                                                if (mGetUserQueListResponse.data.userCurrenrEpassQuantity?.toInt() == 0
                                                    && mGetUserQueListResponse.data.userCurrenrEpassQuantity != null
                                                ) {
                                                    IsCheckBoxChecked = false
                                                }
                                                if (IsCheckBoxChecked) {
                                                    // abc is the shortfall; with required 5 and current
                                                    // 3, abc is 2 and E_PASS_USE is 5 - 2 = 3. That is
                                                    // the current quantity.
                                                    val abc =
                                                        mGetUserQueListResponse.data.requiredEpassQuantity.toInt() -
                                                                mGetUserQueListResponse.data.userCurrenrEpassQuantity.toInt()
                                                    intent1.putExtra(
                                                        "E_PASS_USE",
                                                        mGetUserQueListResponse.data.requiredEpassQuantity.toInt() - abc
                                                    )
                                                    intent1.putExtra("E_PASS_USED_LAYOUT", true)
                                                } else {
                                                    // The payment screen is told not to show the
                                                    // used-pass section.
                                                    intent1.putExtra("E_PASS_USED_LAYOUT", false)
                                                }
                                                mContext.startActivity(intent1)
                                            } else {
                                                // Outside India, without the recharge-flow flag, the
                                                // purchase goes to wallet recharge with the same
                                                // extras as above.
                                                val intent1 = Intent(mContext, RechargeWallet::class.java)
                                                intent1.putExtra(
                                                    "TotalNumberOfRecharge",
                                                    mUserRechargePack?.amount
                                                )
                                                intent1.putExtra(
                                                    "RechargePackId",
                                                    mUserRechargePack?.userRechargePackId as Serializable?
                                                )
                                                intent1.putExtra(
                                                    "valueSelected",
                                                    mUserRechargePack?.amount?.value as Serializable?
                                                )
                                                intent1.putExtra("EPassDirection", true)
                                                mContext.startActivity(intent1)
                                            }
                                        }
                                        // The recharge event is logged only on the path where
                                        // neither payment flag was true. A failure to log is sent
                                        // to Crashlytics and does not stop the click.
                                        try {
                                            mFirebaseAnalytics.logEvent("QueueList_BUY_Epass_Recharge", Bundle())
                                        } catch (e: Exception) {
                                            FirebaseCrashlytics.getInstance().recordException(e)
                                        }
                                    }
                                    // The click event is logged for every Buy E-Pass click, after
                                    // any screen launch or callback.
                                    try {
                                        mFirebaseAnalytics.logEvent("QueueList_BUY_Epass_Click", Bundle())
                                    } catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }))
                        } else {
                            this.cvEPassAction.visibility = View.GONE
                        }
                    }

                    // Here the two ids are compared with exact String equality, unlike the
                    // case-insensitive check above. This highlighting applies only to non-express
                    // rows.
                    if (mUserListInQueue.userLoginId.toString() == CountryUtils.getUserLoginId(mContext)) {
                        mBinding.cvQueueItem.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.theme_rabbit
                            )
                        )
                        // The own-row avatar gets a solid tint and white text. Both are reset in
                        // the else branch so recycled rows don't keep them.
                        ViewCompat.setBackgroundTintList(
                            mBinding.tvUserInitial, ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.epass_upgrade_color)
                            )
                        )
                        mBinding.tvUserInitial.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        mBinding.cvQueueItem.setCardBackgroundColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.white
                            )
                        )
                        // Other users' avatars are tinted with the disabled color instead of their
                        // random oval color.
                        ViewCompat.setBackgroundTintList(
                            mBinding.tvUserInitial, ColorStateList.valueOf(
                                ContextCompat.getColor(mContext, R.color.epass_queue_disbable)
                            )
                        )
                        mBinding.tvUserInitial.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                R.color.epass_queue_disbable_text
                            )
                        )
                    }
                }
            }
    }
}
