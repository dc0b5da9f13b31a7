/*
 * Shows virtual gifts in a bottom sheet grid and lets the user either send the chosen gift or,
 * when the wallet falls short, pick a recharge pack first. The host fills the sheet in stages:
 * gifts come from the constructor and addAll, recharge packs from addAllRechatgePacks, and wallet
 * validation from changeStatus, which switches the sheet between send mode and recharge mode. The
 * action button reads the selection and the balance flag from GiftingAdapter, then calls the
 * sendNow or recharge callback. Recharge also shows the progress bar, which dismiss hides. Most
 * methods do nothing until onCreate has created the binding.
 */
package com.telvavia.phone.advice.liveShow.dialogs

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftingBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.adapter.GiftingAdapter
import com.telvavia.phone.advice.liveShow.adapter.HorizontalRechargeAdapter
import com.telvavia.phone.advice.liveShow.model.GiftSendValidation
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.model.RechargePackDetails
import com.telvavia.phone.advice.utils.GridSpacingItemDecoration
import com.telvavia.phone.advice.utils.UiHelper
import com.telvavia.phone.advice.utils.WrapContentLinearLayoutManager

/**
 * The host passes in callbacks. clickListener goes to the gift adapter for taps on items. sendNow
 * receives the selected gift, recharge receives that gift with the chosen pack, and closeNow runs
 * just before the close button dismisses the sheet.
 */
class GiftingBottomSheetDialog(
    context: Context,
    val title: String,
    val giftList: ArrayList<VirtualGift>,
    val clickListener: (VirtualGift) -> Unit,
    val recharge: (VirtualGift, RechargePackDetails) -> Unit,
    val sendNow: (VirtualGift) -> Unit,
    val closeNow: () -> Unit
) : BottomSheetDialog(context, R.style.SheetDialog) {

    /**
     * Created only in onCreate, so the public methods check isInitialized first and do nothing, or
     * return null, when called earlier.
     */
    private lateinit var binding: GiftingBottomSheetBinding

    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderId: String

    companion object {
        /**
         * The fully qualified class name.
         */
        val TAG: String = GiftingBottomSheetDialog::class.java.name

        /** The close button the click dispatcher forwards: closeNow runs, then the sheet is dismissed. */
        @JvmStatic
        fun onViewClick(dialog: GiftingBottomSheetDialog, view: View) {
            dialog.closeNow.invoke()
            dialog.dismiss()
        }
    }

    /**
     * The selection is held by GiftingAdapter, not by the dialog. This returns null before
     * onCreate, when nothing is selected, or when the grid's adapter is of another type.
     */
    val selectedGiftItem: VirtualGift?
        get() {
            if (::binding.isInitialized) {
                binding.let {
                    if (it.giftRecyclerView.adapter != null && it.giftRecyclerView.adapter is GiftingAdapter) {
                        return (it.giftRecyclerView.adapter as GiftingAdapter).getSelectedItem()
                    }
                }
            }
            return null
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is inflated with no parent and then set as the whole dialog content.
        binding = GiftingBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (::binding.isInitialized) {
            binding.apply {
                // An empty title falls back to the diamonds_title string resource.
                if (TextUtils.isEmpty(title)) {
                    titleText.text = ContextCompat.getString(
                        root.context, R.string.diamonds_title
                    )
                } else {
                    titleText.text = title
                }
                // A four-column grid, with GridSpacingItemDecoration(10) adding space between the
                // cells.
                giftRecyclerView.layoutManager = GridLayoutManager(root.context, 4)
                giftRecyclerView.addItemDecoration(GridSpacingItemDecoration(10))
                // The adapter keeps the selected gift and the balance flag that the action button
                // reads later.
                giftRecyclerView.adapter = GiftingAdapter(giftList, clickListener)
                rechargeRecyclerView.layoutManager =
                    WrapContentLinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
                // Starts empty and is filled by addAllRechatgePacks. The lambda runs when a pack
                // is picked and refreshes the cashback line for that pack. A missing, zero or
                // negative cashback hides the line instead.
                rechargeRecyclerView.adapter = HorizontalRechargeAdapter(arrayListOf()) { rechargePackDetails ->
                    rechargePackDetails.cashbackAmount?.let { cashback ->
                        val cashbackValue = cashback.toDouble()
                        // The value is truncated for display. For example, a cashback of 25.7 on
                        // an INR pack shows as "₹ 25".
                        if (cashbackValue > 0) {
                            // Non-INR packs are shown in dollars
                            val currencyToDisplay =
                                if (!TextUtils.isEmpty(rechargePackDetails.currency) &&
                                    !rechargePackDetails.currency.trim().equals("INR", true)
                                ) "$" else "₹"
                            this@GiftingBottomSheetDialog.binding.apply {
                                // cashback_recharge is a format string with one placeholder. It is
                                // parsed as HTML in compact mode and stored as a spannable so the
                                // markup styling survives.
                                cashbackText.setText(
                                    HtmlCompat.fromHtml(
                                        String.format(
                                            context.getString(R.string.cashback_recharge),
                                            String.format(
                                                "%1\$s %2\$s",
                                                currencyToDisplay,
                                                cashbackValue.toInt().toString()
                                            )
                                        ), HtmlCompat.FROM_HTML_MODE_COMPACT
                                    ), TextView.BufferType.SPANNABLE
                                )
                                cashbackText.visibility = View.VISIBLE
                            }
                        } else {
                            this@GiftingBottomSheetDialog.binding.cashbackText.visibility = View.GONE
                        }
                    } ?: run {
                        this@GiftingBottomSheetDialog.binding.cashbackText.visibility = View.GONE
                    }
                }
                // Behaves the same as the companion's onViewClick: the host is notified first,
                // then the sheet closes.
                closeButton.setOnClickListener {
                    closeNow.invoke()
                    this@GiftingBottomSheetDialog.dismiss()
                }

                // There are four outcomes. With no gift selected, nothing happens. With enough
                // balance, sendNow is called. Otherwise, a selected recharge pack starts a
                // recharge, and having no pack selected shows a snackbar asking for one.
                actionButton.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        if (this@GiftingBottomSheetDialog::binding.isInitialized) {
                            if (giftRecyclerView.adapter != null && giftRecyclerView.adapter is GiftingAdapter) {
                                val selectedItem = (giftRecyclerView.adapter as GiftingAdapter).getSelectedItem()
                                if (selectedItem != null) {
                                    // changeStatus feeds this decision by calling
                                    // changeBalanceStatus(true) when validation has no error code
                                    // and changeBalanceStatus(false) when it has one.
                                    if ((giftRecyclerView.adapter as GiftingAdapter).getAvailableBalance()) {
                                        sendNow.invoke(selectedItem)
                                    } else if (rechargeRecyclerView.adapter != null &&
                                        rechargeRecyclerView.adapter is HorizontalRechargeAdapter
                                    ) {
                                        (rechargeRecyclerView.adapter as HorizontalRechargeAdapter).getSelectedRechargepack()
                                            ?.let {
                                                // The spinner is shown before the callback so it is
                                                // already visible while the recharge runs. It is
                                                // cleared by setVisibilityProgressBar(false) or by
                                                // dismiss.
                                                setVisibilityProgressBar(true)
                                                recharge.invoke(selectedItem, it)
                                            } ?: run {
                                            UiHelper.showStyledSnackbar(
                                                root,
                                                context.getString(R.string.please_select_a_recharge_pack),
                                                Snackbar.LENGTH_SHORT,
                                                false
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Appends gifts to the adapter and puts the sheet back into its plain gift-picking state. It
     * hides the balance, action, cashback and recharge views until changeStatus shows them again.
     * The consultation message and progress bar are left as they are.
     */
    fun addAll(newGiftList: ArrayList<VirtualGift>) {
        if (::binding.isInitialized) {
            binding.apply {
                if (giftRecyclerView.adapter != null && giftRecyclerView.adapter is GiftingAdapter) {
                    (giftRecyclerView.adapter as GiftingAdapter).addAll(newGiftList)
                }
            }
        }
        if (::binding.isInitialized) {
            binding.apply {
                cashbackText.visibility = View.GONE
                dividerView.visibility = View.GONE
                balanceText.visibility = View.GONE
                secondaryActionText.visibility = View.GONE
                actionButton.visibility = View.GONE
                rechargeRecyclerView.visibility = View.GONE
                rechargeHeaderText.visibility = View.GONE
            }
        }
    }

    /**
     * Only hands the packs to the adapter and changes no visibility. The pack list appears only
     * when changeStatus receives an error code.
     */
    fun addAllRechatgePacks(rechargePackList: ArrayList<RechargePackDetails>) {
        if (::binding.isInitialized) {
            binding.let {
                if (it.rechargeRecyclerView.adapter != null && it.rechargeRecyclerView.adapter is HorizontalRechargeAdapter) {
                    (it.rechargeRecyclerView.adapter as HorizontalRechargeAdapter).addAll(rechargePackList)
                }
            }
        }
    }


    /**
     * Shows the wallet balance and sets the mode. The balance always has two decimals: userCountry
     * " inr " with a balance of 12.5 gives "₹ 12.50", while "USD" gives "$ 12.50". Any non-null
     * errorCode switches to recharge mode; a null one switches to send mode. In both cases the
     * sheet is then expanded.
     */
    fun changeStatus(userCountry: String, validation: GiftSendValidation) {
        // Non-INR users see their balance in dollars
        val currencyToDisplay =
            if (!TextUtils.isEmpty(userCountry) && !userCountry.trim().equals("INR", true)) "$" else "₹"
        if (::binding.isInitialized) {
            binding.apply {
                if (dividerView.visibility == View.GONE) {
                    dividerView.visibility = View.VISIBLE
                }
                if (balanceText.visibility == View.GONE) {
                    balanceText.visibility = View.VISIBLE
                }
                if (secondaryActionText.visibility == View.GONE) {
                    secondaryActionText.visibility = View.VISIBLE
                }
                if (actionButton.visibility == View.GONE) {
                    actionButton.visibility = View.VISIBLE
                }
                // Any cashback shown for an earlier pack pick is cleared on each status update.
                cashbackText.visibility = View.GONE
                val newBalance =
                    String.format(
                        "%1\$s %2\$s", currencyToDisplay,
                        String.format("%.2f", validation.userWalletBalance)
                    )
                balanceText.text = root.context.getString(R.string.gift_balance_label, newBalance)

                // Recharge mode shows the pack list and header, labels the buttons Recharge and
                // Cancel, turns the balance red, and marks the adapter as lacking balance.
                validation.errorCode?.let {
                    val errorCode = it.toInt()
                    rechargeHeaderText.visibility = View.VISIBLE
                    rechargeRecyclerView.visibility = View.VISIBLE
                    actionButton.text = ContextCompat.getString(root.context, R.string.recharge_button)
                    secondaryActionText.text = ContextCompat.getString(root.context, R.string.cancel)
                    balanceText.setTextColor(ContextCompat.getColor(root.context, R.color.colorRed))
                    if (giftRecyclerView.adapter != null && giftRecyclerView.adapter is GiftingAdapter) {
                        (giftRecyclerView.adapter as GiftingAdapter).changeBalanceStatus(false)
                    }
                    // Code 106 additionally hides the balance line and the secondary text, even
                    // though they were made visible above.
                    if (errorCode == 106) {
                        balanceText.visibility = View.GONE
                        secondaryActionText.visibility = View.GONE
                    }
                } ?: run {
                    rechargeHeaderText.visibility = View.GONE
                    rechargeRecyclerView.visibility = View.GONE
                    actionButton.text = ContextCompat.getString(root.context, R.string.send_now)
                    secondaryActionText.text = ContextCompat.getString(root.context, R.string.recharge_button)
                    balanceText.setTextColor(ContextCompat.getColor(root.context, R.color.color_black))
                    if (giftRecyclerView.adapter != null && giftRecyclerView.adapter is GiftingAdapter) {
                        (giftRecyclerView.adapter as GiftingAdapter).changeBalanceStatus(true)
                    }
                }
                // Any exception while reading or setting the behavior state is swallowed, so the
                // status update itself still completes.
                try {
                    if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * visibility is passed straight to the view, so it takes View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    fun consultationMessage(text: String, visibility: Int) {
        if (::binding.isInitialized) {
            binding.let {
                it.consultationMessageText.text = text
                it.consultationMessageText.visibility = visibility
            }
        }
    }

    /**
     * Unlike the action button, this skips the balance check and the recharge path. It calls the
     * callback with the current selection, or does nothing when no gift is selected.
     */
    fun sendNow() {
        if (::binding.isInitialized) {
            binding.let {
                if (it.giftRecyclerView.adapter != null && it.giftRecyclerView.adapter is GiftingAdapter) {
                    val selectedItem = (it.giftRecyclerView.adapter as GiftingAdapter).getSelectedItem()
                    if (selectedItem != null) {
                        sendNow.invoke(selectedItem)
                    }
                }
            }
        }
    }

    /**
     * Before onCreate there is no view to anchor a snackbar, so a toast is shown instead.
     */
    fun showErrorMessage(message: String) {
        if (::binding.isInitialized) {
            UiHelper.showStyledSnackbar(binding.root, message, Snackbar.LENGTH_SHORT, false)
        } else {
            context?.let {
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads binding without checking it, so it must only be called after onCreate; earlier it
     * throws UninitializedPropertyAccessException.
     */
    fun setVisibilityProgressBar(value: Boolean) {
        binding.progressBar.visibility = if (value) View.VISIBLE else View.GONE
    }

    /**
     * The spinner is hidden before dismissing so it is not still visible if the same instance is
     * shown again.
     */
    override fun dismiss() {
        if (::binding.isInitialized) {
            binding.apply {
                if (progressBar.visibility == View.VISIBLE) {
                    setVisibilityProgressBar(false)
                }
            }
        }
        super.dismiss()
    }
}
