/*
 * Presents a full-screen bottom sheet where the user picks a recharge pack, sees its cashback and
 * talk time, and then confirms or closes. Callers configure it through the chained setters
 * setRechargeData, setCallSessionId and setReset before showing it. onCreate inflates the layout
 * and wires up the horizontal pack list, and each onStart copies the stored title, description and
 * packs into the views only while isReset is true. Adapter selections and that onStart fill both
 * go through setCashbackData, and the recharge button forwards the adapter's current selection,
 * which may be null, to rechargeListener.
 */
package com.telvavia.phone.advice.liveShow.bottomSheet

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RechargeOnTheGoBinding
import app.instance.NotificationActionHandler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.adapter.HorizontalRechargeAdapter2
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.Data
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.RechargePack
import com.telvavia.phone.advice.utils.WrapContentLinearLayoutManager

class RechargeOnTheGoBottomSheetDialog(
    context: Context,
    private val rechargeListener: (RechargePack?) -> Unit,
) : BottomSheetDialog(context, R.style.AppTheme_DialogTheme) {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var clevertapHelper: NotificationActionHandler? = null

    private lateinit var binding: RechargeOnTheGoBinding
    private var rechargeData: Data? = null
    private var isReset = true
    lateinit var orderId: String
    private var callSessionId = 0
    private val rechargeList = arrayListOf<RechargePack>()
    /**
     * Created on first use; selection changes in the pack list update the cashback and talk-time
     * rows, and are skipped while binding is not yet assigned.
     */
    private val rechargeAdapter by lazy {
        HorizontalRechargeAdapter2(arrayListOf(),
            { rechargePack ->
                if (::binding.isInitialized) {
                    setCashbackData(rechargePack)
                }
            }
        )
    }

    /**
     * True when the session id differs or no data has been stored yet; e.g. a stored 12 checked
     * against 12, with data present, gives false, so the existing data can be reused.
     */
    fun checkApiIsRequired(callSessionId: Int) = this.callSessionId != callSessionId || rechargeData == null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.recharge_on_the_go, null, false)
        binding = RechargeOnTheGoBinding.bind(view)
        setContentView(view)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        clevertapHelper = NotificationActionHandler(context)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        binding.run {
            val layoutHorizontal = WrapContentLinearLayoutManager(
                root.context,
                RecyclerView.HORIZONTAL,
                false
            )
            rechargeRecycler.layoutManager = layoutHorizontal
            binding.rechargeRecycler.adapter = rechargeAdapter
            binding.closeButton.setOnClickListener(this@RechargeOnTheGoBottomSheetDialog::onDismissClick)
            binding.rechargeButton.setOnClickListener(this@RechargeOnTheGoBottomSheetDialog::onRechargeClick)
        }
    }

    override fun onStart() {
        super.onStart()
        if (::binding.isInitialized) {
            binding.run {
                // Fills the views once per reset: isReset is true inside this branch, so the
                // toggle below sets it to false, and later onStart calls skip this until
                // setReset(true) is called.
                if (rechargeData != null && isReset) {
                    if (!TextUtils.isEmpty(rechargeData?.rechargeTitle)) {
                        titleText.text = rechargeData?.rechargeTitle
                    }
                    if (!TextUtils.isEmpty(rechargeData?.rechargeDescription)) {
                        descriptionText.text = rechargeData?.rechargeDescription
                    }
                    rechargeAdapter.addAll(rechargeList)
                    // Shows cashback and talk time for whichever pack the adapter reports as
                    // selected after the refill, if there is one.
                    rechargeAdapter.getSelectedRechargepack()?.run {
                        setCashbackData(this)
                    }

                    isReset = !isReset
                    // Hides the timer group; updateTime makes it visible again when it writes a
                    // time.
                    group.visibility = View.GONE
                }
            }
        }
    }

    fun setCallSessionId(callSessionId: Int): RechargeOnTheGoBottomSheetDialog {
        this.callSessionId = callSessionId
        return this
    }

    fun setCashbackData(rechargePack: RechargePack) {
        val amount = rechargePack.cashbackAmount
        val value = (amount?.value) ?: 0.0

        // A null amount, or a value of zero or less, hides the text with INVISIBLE, which keeps
        // its space in the layout; otherwise the value is truncated, e.g. 49.9 is shown as 49.
        if (amount == null || !(value > 0)) {
            binding.run {
                cashbackText.visibility = View.INVISIBLE
            }
        } else {
            var currencySign = ""
            if (!TextUtils.isEmpty(amount.currencySign)) {
                currencySign = amount.currencySign
            }
            binding.run {
                cashbackText.visibility = View.VISIBLE
                cashbackText.text =
                    String.format(context.getString(R.string.cashback_at_points), currencySign, value.toInt())
            }
        }

        val talkTime = rechargePack.talkTimeMinutes

        // A null talk time hides the row; otherwise it is truncated to whole minutes, e.g. 30.7
        // becomes 30, and the formatted string is parsed as HTML with single line breaks between
        // block elements.
        if (talkTime == null) {
            binding.talkTimeText.visibility = View.GONE
        } else {
            val talkTime = talkTime.toInt()
            binding.talkTimeText.text =
                HtmlCompat.fromHtml(
                    String.format(context.getString(R.string.talk_time_at_minutes), talkTime),
                    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                            or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                            or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                            or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                            or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                            or HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                )
        }
    }

    fun setRechargeData(rechargeData: Data): RechargeOnTheGoBottomSheetDialog {
        this.rechargeData = rechargeData
        // A null pack list leaves the previous packs in place; otherwise the stored list is
        // replaced wholesale.
        rechargeData.rechargePackList
            ?.run {
                rechargeList.clear()
                rechargeList.addAll(this)
            }

        return this
    }

    fun setReset(isReset: Boolean): RechargeOnTheGoBottomSheetDialog {
        this.isReset = isReset
        return this
    }

    /**
     * Requires onCreate to have run first, because binding is lateinit and accessing it earlier
     * throws.
     */
    fun updateTime(time: String) {
        binding.run {
            timerText.text = time

            group.visibility = View.VISIBLE
        }
    }

    private fun onRechargeClick(view: View?) {
        // Forwards null when no pack is selected, so the listener has to handle that case.
        rechargeListener(rechargeAdapter.getSelectedRechargepack())
    }

    private fun onDismissClick(view: View?) {
        dismiss()
    }

    // the dismiss and recharge buttons' steps (the shared click listener's entry points)
    companion object {
        @JvmStatic
        fun onDismissClick(dialog: RechargeOnTheGoBottomSheetDialog, view: View?) = dialog.onDismissClick(view)

        @JvmStatic
        fun onRechargeClick(dialog: RechargeOnTheGoBottomSheetDialog, view: View?) = dialog.onRechargeClick(view)
    }
}
