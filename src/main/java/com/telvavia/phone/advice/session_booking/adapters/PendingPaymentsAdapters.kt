/*
 * Shows pending payment items as RecyclerView rows, each drawn either as a product card or as a
 * session layout, chosen by the item's sessionProductType. onCreateViewHolder inflates
 * PendingPaymentsItemBinding, which holds both layouts, and onBindViewHolder passes the item at
 * that position to the holder's binding method. That method hides one layout and fills the other
 * with prices, the discount badge, names and the image, then wires its taps. Taps go through the
 * companion's static functions, which send the item's astrologerUpSellId to mProductListener for
 * product rows or to mOnSessionItemListener for session rows; dismiss taps also pass the row's
 * current adapter position.
 */
package com.telvavia.phone.advice.session_booking.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.PendingPaymentsItemBinding
import app.strings.StringUtils
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.dialoginterface.PlatformCompatHelper
import com.telvavia.phone.advice.productSelling.interfaces.OnProductItemListener
import com.telvavia.phone.advice.session_booking.interfaces.OnSessionItemListener
import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils

/**
 * The caller's list is held by reference, so getItemCount and onBindViewHolder read its contents
 * as they stand at each call; product rows report to mProductListener and session rows to
 * mOnSessionItemListener.
 */
class PendingPaymentsAdapters(private val mListOfPendingPayments: ArrayList<PendingItems>,
    private val mOnSessionItemListener: OnSessionItemListener,
    private val mProductListener:OnProductItemListener) : RecyclerView.Adapter<PendingPaymentsAdapters.PendingPaymentsViewHolder>() {

    override fun getItemCount(): Int {
        return mListOfPendingPayments.size
    }

    /**
     * The id is the row's position, so an id belongs to a slot and not to an item when items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position; onCreateViewHolder ignores viewType and inflates the same binding for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): PendingPaymentsViewHolder =
        PendingPaymentsViewHolder(
            PendingPaymentsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: PendingPaymentsViewHolder, position: Int) {
        holder.binding( mListOfPendingPayments[position])
    }

    /**
     * mBinding holds both the product card and the session content, and each bind sets the
     * visibility of both, so a holder shows only one of them.
     */
    inner class PendingPaymentsViewHolder(var mBinding: PendingPaymentsItemBinding)
        : RecyclerView.ViewHolder(mBinding.root) {
        @SuppressLint("SetTextI18n")
        fun binding(mPendingItems: PendingItems) {

            // Rows whose sessionProductType matches "Product" get the product card; every other
            // type falls through to the session layout in the else branch.
            if (StringUtils.isSameText(mPendingItems?.sessionProductType,"Product", true)){
                mBinding.apply {
                    llContentSession.visibility=View.GONE
                    cvRootViewProduct.visibility=View.VISIBLE

                    // A null amount counts as 0.0 in this comparison, so a gross of 500 with a
                    // null discounted amount still takes the strike-through branch.
                    val mGrossAmountDouble: Double =
                        mPendingItems.grossAmount?.toDouble() ?: 0.0
                    val mDiscountedAmountDouble: Double =
                        mPendingItems.discountedAmount?.toDouble() ?: 0.0
                    // Strike through the gross amount when the discounted price is less than it
                    if (mGrossAmountDouble > mDiscountedAmountDouble){
                        // Example: gross 500, discounted 400 and discountPercentage 20 show the
                        // "20% Off" badge and the struck gross; with a null or 0 percentage, both
                        // the badge and the struck gross are hidden, even though the struck text
                        // is still set below.
                        if (mPendingItems.discountPercentage != null && mPendingItems.discountPercentage!! > 0){
                            cvOffCaseProduct.visibility = View.VISIBLE
                            tvDiscountProduct.text = "${mPendingItems.discountPercentage}% Off"
                            tvActualAmountProduct.visibility = View.VISIBLE
                        }else{
                            cvOffCaseProduct.visibility = View.GONE
                            tvActualAmountProduct.visibility = View.GONE
                        }
                        // Only the prefix differs by currency: a match for "USD" gets "$ ",
                        // anything else the rupee_symbol string. formatAmount receives the gross
                        // both as a Double and in its toInt() form.
                        if (StringUtils.isSameText(mPendingItems.currency, "USD", false)) {
                            tvActualAmountProduct.text = "$ " + AdviceUtils.formatAmount(mPendingItems?.grossAmount?.toDouble() ?: 0.0,mPendingItems?.grossAmount?.toInt()?:0)
                            // The strike-through is added to the view's other paint flags.
                            tvActualAmountProduct.paintFlags = tvActualAmountProduct.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
                        else {tvActualAmountProduct.text = mBinding.root.context.resources.getString(R.string.rupee_symbol) + " " + AdviceUtils.formatAmount(mPendingItems?.grossAmount?.toDouble() ?: 0.0,mPendingItems?.grossAmount?.toInt()?:0)
                            tvActualAmountProduct.paintFlags = tvActualAmountProduct.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG}

                        // Below API 23 the struck price keeps its layout color.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            tvActualAmountProduct.setTextColor(PlatformCompatHelper.getThemeColor(mBinding.root.context))
                        }

                        // The margin is reset only when gross exceeds discounted; otherwise it is
                        // left as it was.
                        AppUtils.resetLeftMargin(tvProductDiscountedAmount)
                    } else {
                        // Equal amounts, say 400 and 400, or a discounted amount above the gross,
                        // hide both the badge and the struck price.
                        cvOffCaseProduct.visibility = View.GONE
                        tvActualAmountProduct.visibility = View.GONE
                    }


                    // Example: quantity 3 shows "+3"; a null or 0 quantity hides the counter.
                    val sPendingCount = mPendingItems.quantity ?: 0
                    if (sPendingCount > 0) {
                        tvPendingOrdersCount.text = "+" + mPendingItems.quantity
                        tvPendingOrdersCount.visibility = View.VISIBLE
                    } else tvPendingOrdersCount.visibility = View.GONE

                    // Both names must be non-null; if either is null, the title and the
                    // "Recommended by" line keep their earlier text.
                    if (mPendingItems.sessionProductName != null && mPendingItems.astrologerName != null) {
                        tvProducts.text = mPendingItems.sessionProductName

                        val astrologerName = "Recommended by " + mPendingItems.astrologerName
                        tvProductEnquiredStatement.text = astrologerName
                    }

                    // A null discounted amount leaves both the price text and the currency icon
                    // unchanged, although it counted as 0.0 in the comparison above.
                    if (mPendingItems.discountedAmount != null) {
                        val sAmount = mPendingItems.discountedAmount!!.toInt()
                        val discountedAmount = mPendingItems.discountedAmount
                        // The icon and the prefix follow the same "USD" test as the struck price,
                        // so the two prices on a row always share one currency symbol.
                        if (StringUtils.isSameText(mPendingItems.currency,"USD",false)){
                            ivAmountProduct.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_usd__doller))
                            tvProductDiscountedAmount.text = "$ " + AdviceUtils.formatAmount(discountedAmount?.toDouble() ?: 0.0,sAmount)
                        }else{
                            ivAmountProduct.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_rupees_svg))
                            tvProductDiscountedAmount.text =
                                "${mBinding.root.context.resources.getString(R.string.rupee_symbol)} " +  AdviceUtils.formatAmount(discountedAmount?.toDouble() ?: 0.0,sAmount)
                        }

                    }
                    // With no profileImage, Glide is not called and the view keeps its earlier
                    // image; otherwise the placeholder shows while loading and on failure.
                    if(mPendingItems.profileImage!=null)
                        Glide.with(root.context).load(mPendingItems.profileImage)
                            .placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image).into(ivAstrologerImageProduct)

                    // Listeners are replaced on every bind and capture this item, so a tap reports
                    // the item bound last.
                    cvRootViewProduct.setOnClickListener { view ->
                        onPayNowClick(this@PendingPaymentsAdapters, mPendingItems, view)
                    }
                    // The book-again button calls onCancelClick, which makes the same
                    // onProductPayClick call as a tap on the card.
                    llBookAgainProduct.setOnClickListener { view ->
                        onCancelClick(this@PendingPaymentsAdapters, mPendingItems, view)
                    }
                    // The holder is passed along so the dismiss callback can read the row position
                    // when the icon is tapped.
                    ivDelete.setOnClickListener { view ->
                        onTimerClick(this@PendingPaymentsAdapters, mPendingItems, this@PendingPaymentsViewHolder, view)
                    }
                }
            }else {
                // The session branch mirrors the product one on the session views; it has no
                // quantity counter, builds its title differently and reports to
                // mOnSessionItemListener.
                mBinding.apply {
                    llContentSession.visibility = View.VISIBLE
                    cvRootViewProduct.visibility = View.GONE


                    val mGrossAmountDouble: Double =
                        mPendingItems.grossAmount?.toDouble() ?: 0.0
                    val mDiscountedAmountDouble: Double =
                        mPendingItems.discountedAmount?.toDouble() ?: 0.0
                    // Strike through the gross amount when the discounted price is less than it
                    if (mGrossAmountDouble > mDiscountedAmountDouble) {
                        // Same badge rule as for products: a positive percentage shows the badge
                        // and the struck gross, and a null or 0 percentage hides both.
                        if (mPendingItems.discountPercentage != null && mPendingItems.discountPercentage!! > 0) {
                            cvOffCaseSession.visibility = View.VISIBLE
                            tvDiscountSession.text = "${mPendingItems.discountPercentage}% Off"
                            tvActualAmountSession.visibility = View.VISIBLE
                        } else {
                            cvOffCaseSession.visibility = View.GONE
                            tvActualAmountSession.visibility = View.GONE
                        }
                        // A match for "USD" gets "$ ", anything else the rupee_symbol string; the
                        // strike-through flag is only added here, never cleared.
                        if (StringUtils.isSameText(mPendingItems.currency, "USD", false)) {
                            tvActualAmountSession.text = "$ " + AdviceUtils.formatAmount(
                                mPendingItems?.grossAmount?.toDouble() ?: 0.0,
                                mPendingItems?.grossAmount?.toInt() ?: 0
                            )
                            tvActualAmountSession.paintFlags = tvActualAmountSession.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            tvActualAmountSession.text = mBinding.root.context.resources.getString(
                                R.string.rupee_symbol
                            ) + " " + AdviceUtils.formatAmount(
                                mPendingItems?.grossAmount?.toDouble() ?: 0.0,
                                mPendingItems?.grossAmount?.toInt() ?: 0
                            )
                            tvActualAmountSession.paintFlags = tvActualAmountSession.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            tvActualAmountSession.setTextColor(
                                PlatformCompatHelper.getThemeColor(
                                    mBinding.root.context
                                )
                            )
                        }

                        // The session discounted-price view has its margin reset only in the
                        // discounted case.
                        AppUtils.resetLeftMargin(tvDiscountedAmount)
                    } else {
                        cvOffCaseSession.visibility = View.GONE
                        tvActualAmountSession.visibility = View.GONE
                    }

                    // Example: a sessionProductName of "Call" becomes "Call with", and the
                    // astrologer name fills the line below it.
                    if (mPendingItems.sessionProductName != null && mPendingItems.astrologerName != null) {
                        val sessionStatement = mPendingItems.sessionProductName + " with"

                        tvSession.text = sessionStatement
                        tvSessionRequestedStatement.text = mPendingItems.astrologerName
                    }

                    // Same null rule as for products: a null discounted amount changes neither the
                    // text nor the icon.
                    if (mPendingItems.discountedAmount != null) {
                        val sAmount = mPendingItems.discountedAmount!!.toInt()
                        val discountedAmount = mPendingItems.discountedAmount
                        if (StringUtils.isSameText(mPendingItems.currency, "USD", false)) {
                            ivAmountSession.setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.ic_usd__doller
                                )
                            )
                            tvDiscountedAmount.text = "$ " + AdviceUtils.formatAmount(
                                discountedAmount?.toDouble() ?: 0.0,
                                sAmount
                            )
                        } else {
                            ivAmountSession.setImageDrawable(
                                ContextCompat.getDrawable(
                                    root.context,
                                    R.drawable.ic_rupees_svg
                                )
                            )
                            tvDiscountedAmount.text = "${mBinding.root.context.resources.getString(
                                R.string.rupee_symbol
                            )} " + AdviceUtils.formatAmount(
                                discountedAmount?.toDouble() ?: 0.0,
                                sAmount
                            )
                        }

                    }
                    if (mPendingItems.profileImage != null)
                        Glide.with(root.context).load(mPendingItems.profileImage)
                            .placeholder(R.drawable.placeholder_image)
                            .error(R.drawable.placeholder_image).into(ivAstrologerImageSession)

                    // A tap on the content and a tap on the book-again button both reach
                    // mOnSessionItemListener.onPayClick with the upsell id.
                    llContentSession.setOnClickListener { view ->
                        onDetailsClick(this@PendingPaymentsAdapters, mPendingItems, view)
                    }
                    llBookAgainSession.setOnClickListener { view ->
                        onItemClick(this@PendingPaymentsAdapters, mPendingItems, view)
                    }
                    ivDeleteSession.setOnClickListener { view ->
                        onTimerCloseClick(this@PendingPaymentsAdapters, mPendingItems, this@PendingPaymentsViewHolder, view)
                    }
                }
            }
        }
    }

    /**
     * Each function takes the adapter as an argument and uses with(adapter) to reach its private
     * listeners.
     */
    companion object {
        // The rows' pay and dismiss taps (also the click dispatchers' entry points)
        @JvmStatic
        fun onPayNowClick(adapter: PendingPaymentsAdapters, mPendingItems: PendingItems, view: View?): Unit = with(adapter) {
            // Only astrologerUpSellId is sent; the item's other fields and the view are not passed
            // on.
            mProductListener.onProductPayClick(mPendingItems.astrologerUpSellId)
        }

        @JvmStatic
        fun onCancelClick(adapter: PendingPaymentsAdapters, mPendingItems: PendingItems, view: View?): Unit = with(adapter) {
            // Same call and argument as onPayNowClick.
            mProductListener.onProductPayClick(mPendingItems.astrologerUpSellId)
        }

        @JvmStatic
        fun onDetailsClick(adapter: PendingPaymentsAdapters, mPendingItems: PendingItems, view: View?): Unit = with(adapter) {
            // Session counterpart of onPayNowClick, sending the upsell id to
            // mOnSessionItemListener.onPayClick.
            mOnSessionItemListener.onPayClick(mPendingItems.astrologerUpSellId)
        }

        @JvmStatic
        fun onItemClick(adapter: PendingPaymentsAdapters, mPendingItems: PendingItems, view: View?): Unit = with(adapter) {
            mOnSessionItemListener.onPayClick(mPendingItems.astrologerUpSellId)
        }

        @JvmStatic
        fun onTimerClick(adapter: PendingPaymentsAdapters, mPendingItems: PendingItems, holder: PendingPaymentsViewHolder, view: View?): Unit = with(adapter) { with(holder) {
                // bindingAdapterPosition is read when the tap happens, not at bind time, so it
                // reflects moves since the bind, and it is RecyclerView.NO_POSITION (-1) when the
                // holder no longer maps to an adapter position.
                mProductListener.onProductPayDismissClick(mPendingItems.astrologerUpSellId,bindingAdapterPosition)
        }}

        @JvmStatic
        fun onTimerCloseClick(adapter: PendingPaymentsAdapters, mPendingItems: PendingItems, holder: PendingPaymentsViewHolder, view: View?): Unit = with(adapter) { with(holder) {
                // Session counterpart of onTimerClick; it reads the position the same way and
                // sends it with the upsell id to onPayDismissClick.
                mOnSessionItemListener.onPayDismissClick(
                    mPendingItems.astrologerUpSellId,
                    bindingAdapterPosition
                )
        }}
    }
}
