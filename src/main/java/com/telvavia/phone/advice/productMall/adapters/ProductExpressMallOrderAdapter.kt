/*
 * Shows the express mall cart as a list, with one card per ExpressListOfProductsItem, each showing
 * the product image, prices, an optional discount, GST and energizing rows, delivery charges, and
 * a price breakup that can be expanded. The adapter reads items from remedyCart and passes each
 * one to ProductOrderViewModel.bind. The bind method writes every view from the item's fields.
 * Taps do not change the item directly: they report the bound position to
 * ProductMallOrderInterface, whose implementation updates the data. A later rebind then reflects
 * the new isBreakupOpen or isFullProductDetails state, with expand and collapse animating the
 * breakup card.
 */
package com.telvavia.phone.advice.productMall.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.recyclerview.widget.RecyclerView
import binding.ItemProductExpressMallOrderBinding
import cache.CacheStrategy
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.ProductMallOrderInterface
import com.telvavia.phone.advice.productMall.apiCalls.expressCartResponse.ExpressListOfProductsItem
import com.telvavia.phone.advice.utils.AdviceUtils
import imageoptions.ImageOptions

class ProductExpressMallOrderAdapter(
    private val mContext: Context,
    private val remedyCart: ArrayList<ExpressListOfProductsItem>?,
    private val listener: ProductMallOrderInterface,
    var recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null cart counts as zero rows, so onBindViewHolder is never asked for an item from a null
     * list.
     */
    override fun getItemCount(): Int {
        return remedyCart?.size ?: 0
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only ever reused
     * for the same position it was first created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids follow the position, so they only identify a slot in the list, not a particular product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The cast always holds because onCreateViewHolder builds only ProductOrderViewModel. The
     * position passed on is the holder's current adapter position, and every tap inside the card
     * reports that value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = remedyCart?.get(position)
        (holder as ProductOrderViewModel).bind(message, holder.getBindingAdapterPosition())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder =
            ItemProductExpressMallOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductOrderViewModel(binder)
    }

    /**
     * The rootCard!! throws at construction if the binding or its root card is null.
     */
    inner class ProductOrderViewModel(var binding: ItemProductExpressMallOrderBinding?) :
        RecyclerView.ViewHolder(binding?.rootCard!!) {

        @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
        fun bind(message: ExpressListOfProductsItem?, itemPosition: Int) {


            // The remove icon appears only when isCartEditable is exactly true; a null item or
            // null flag hides it.
            if (message?.isCartEditable == true) {
                binding?.ivRemove?.visibility = View.VISIBLE
            } else {
                binding?.ivRemove?.visibility = View.GONE
            }
            // The same drawable is used for both the loading placeholder and a failed load. The
            // ivProduct!! throws if the image view is absent.
            Glide.with(mContext)
                .load(message?.productimage)
                .placeholder(R.drawable.ic_square_cirlce_drawable)
                .error(R.drawable.ic_square_cirlce_drawable)
                .diskCacheStrategy(CacheStrategy.DEFAULT)
                .apply(ImageOptions.baseOptions())
                .into(binding?.ivProduct!!)

            binding?.tvViewBreakup?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // An animation starts only when the card's visibility disagrees with isBreakupOpen.
            // Rebinding an unchanged item therefore leaves the card as it is instead of replaying
            // the animation.
            if (message?.isBreakupOpen == true) {
                binding?.tvViewBreakup?.text = "Collapse"
                binding?.breakupDivider?.visibility = View.VISIBLE
                if (binding?.breakupCard?.visibility == View.GONE) {
                    expand(binding?.breakupCard!!)
                }
            } else {
                binding?.tvViewBreakup?.text = "View Breakup"
                binding?.breakupDivider?.visibility = View.GONE
                if (binding?.breakupCard?.visibility == View.VISIBLE) {
                    collapse(binding?.breakupCard!!)
                }
            }

            // A null currency is treated as INR. Any other code, not only USD, gets the dollar
            // sign.
            val currency = message?.currency ?: "INR"
            val symbol = if (currency == "INR") "₹" else "$"


            binding?.tvCurrency?.text = symbol
            binding?.tvProductDetailsTitle?.let {
                SharedHelpers.setJoinedValueText(
                    "Product Details (",
                    message?.productName,
                    ")",
                    it
                )
            }

            // For an item with isFullProductDetails set, the text is the long description followed
            // by " Read Less". Otherwise it is the short description followed by " Read More".
            val readMore: String = if (message?.isFullProductDetails == true) {
                message.productLongDescription + " Read Less"
            } else {
                message?.productShortDescription + " Read More"
            }

            val ss = SpannableString(readMore)
            // The span passes the current expanded state to the listener, and the listener decides
            // what to toggle.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onProductDetailClick(itemPosition, message?.isFullProductDetails == true)
                }

            }
            // Both suffixes are ten characters long, leading space included. Taking the last nine
            // characters therefore puts the link on "Read More" or "Read Less" only, without the
            // space.
            ss.setSpan(clickableSpan, readMore.length - 9, readMore.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding?.tvDescription?.text = ss
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            binding?.tvDescription?.movementMethod = LinkMovementMethod.getInstance()
            binding?.tvProductName?.text = message?.productName ?: ""
            // This field shows the net amount without the currency symbol, while tvTotalAmount
            // below shows the same amount with the symbol.
            binding?.tvNetAmount?.text = AdviceUtils.formatAmount(message?.productNetAmount ?: 0.0, message?.productNetAmount?.toInt() ?: 0).toString()
            binding?.tvProductPrice?.let {
                SharedHelpers.setJoinedText(symbol, " ", AdviceUtils.formatAmount(message?.productPrice ?: 0.0, message?.productPrice?.toInt() ?: 0), it)
            }

            // Elvis binds tighter than the comparison, so this reads as (energizingPrice ?: 0.0) >
            // 0.0. A null price therefore hides the row, just as zero does. The discount, GST and
            // delivery checks below follow the same pattern.
            if (message?.energizingPrice ?: 0.0 > 0.0) {
                binding?.tvEnergizingPrice?.let {
                    SharedHelpers.setJoinedText(symbol, " ", AdviceUtils.formatAmount(message?.energizingPrice ?: 0.0, message?.energizingPrice?.toInt() ?: 0), it)
                }
                binding?.tvEnergizingPrice?.visibility = View.VISIBLE
                binding?.tvEnergizingPriceLabel?.visibility = View.VISIBLE
            } else {
                binding?.tvEnergizingPriceLabel?.visibility = View.GONE
                binding?.tvEnergizingPrice?.visibility = View.GONE
            }

            // All three discount views are shown or hidden together. The label and the "% off"
            // badge use the percent, and the amount view uses discountAmount.
            if (message?.discountPercent ?: 0.0 > 0.0) {
                binding?.tvDiscountLabel?.let {
                    SharedHelpers.setJoinedValueText(
                        "Discount (",
                        AdviceUtils.formatAmount(message?.discountPercent ?: 0.0,  message?.discountPercent?.toInt() ?: 0),
                        "%) :",
                        it
                    )
                }
                binding?.tvDiscountOff?.let {
                    SharedHelpers.setJoinedText(AdviceUtils.formatAmount(message?.discountPercent ?: 0.0,  message?.discountPercent?.toInt() ?: 0), "% off", it)
                }
                binding?.tvDiscountAmount?.let {
                    SharedHelpers.setJoinedText(
                        symbol,
                        " ",
                        AdviceUtils.formatAmount(message?.discountAmount ?: 0.0, message?.discountAmount?.toInt() ?: 0),
                        it
                    )
                }
                binding?.tvDiscountLabel?.visibility = View.VISIBLE
                binding?.tvDiscountOff?.visibility = View.VISIBLE
                binding?.tvDiscountAmount?.visibility = View.VISIBLE

            } else {
                binding?.tvDiscountLabel?.visibility = View.GONE
                binding?.tvDiscountOff?.visibility = View.GONE
                binding?.tvDiscountAmount?.visibility = View.GONE
            }

            if (message?.getgSTPercent() ?: 0.0 > 0.0) {
                binding?.tvGstLabel?.let {
                    SharedHelpers.setJoinedValueText(
                        "GST (",
                        AdviceUtils.formatAmount(message?.getgSTPercent() ?: 0.0, message?.getgSTPercent()?.toInt() ?: 0),
                        "%) :",
                        it
                    )
                }
                binding?.tvGstAmount?.let {
                    SharedHelpers.setJoinedText(symbol, " ", AdviceUtils.formatAmount(message?.getgSTAmount() ?: 0.0, message?.getgSTAmount()?.toInt() ?: 0), it)
                }
                binding?.tvGstLabel?.visibility = View.VISIBLE
                binding?.tvGstAmount?.visibility = View.VISIBLE
            } else {
                binding?.tvGstLabel?.visibility = View.GONE
                binding?.tvGstAmount?.visibility = View.GONE
            }

            // When the charge is positive, the amount is shown in dark grey. Otherwise the text
            // turns green and shows the server's deliveryFee string instead, or nothing if that is
            // null.
            if (message?.deliveryCharges ?: 0.0 > 0.0) {
                binding?.tvDeliveryCharges?.setTextColor(Color.parseColor("#3C3C3C"))
                binding?.tvDeliveryCharges?.let {
                    SharedHelpers.setJoinedText(
                        symbol,
                        " ",
                        AdviceUtils.formatAmount(message?.deliveryCharges ?: 0.0, message?.deliveryCharges?.toInt() ?: 0),
                        it
                    )
                }
            } else {
                binding?.tvDeliveryCharges?.setTextColor(Color.parseColor("#02C371"))
                binding?.tvDeliveryCharges?.text = message?.deliveryFee ?: ""
            }

            binding?.tvTotalAmount?.let {
                SharedHelpers.setJoinedText(
                    symbol,
                    " ",
                    AdviceUtils.formatAmount(message?.productNetAmount ?: 0.0, message?.productNetAmount?.toInt() ?: 0),
                    it
                )
            }
            binding?.tvQuantity?.text = "Oty : ${message?.quantity ?: 0}"
            binding?.tvQuality?.let {
                SharedHelpers.setLabelledValue("Quality :- ", message?.productQuality, it)
            }


            // Marking the TextView selected lets it scroll as a marquee when its layout sets
            // marquee ellipsizing.
            binding?.tvQuality?.isSelected = true

            if (message?.currency == "INR") {
                binding?.tvProductPriceLabel?.text = "Product Price :"
                binding?.tvEnergizingPriceLabel?.text = "Energizing Price :"
            } else {
                binding?.tvProductPriceLabel?.text = "Product Price :"
                binding?.tvEnergizingPriceLabel?.text = "Energizing Price :"
            }


            //PRODUCT OUT OF STOCK
            if (message?.productStockQuantity == 0) {
                binding?.outOfStock?.visibility = View.VISIBLE
            } else {
                if (message?.quantity ?: 0 > message?.productStockQuantity ?: 0) {
                    binding?.outOfStock?.visibility = View.GONE
                } else {
                    binding?.outOfStock?.visibility = View.GONE
                }
            }


            // Each of the three listeners reports the position captured at bind time to the
            // interface and leaves any data change to it.
            binding?.ivProduct?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.onProductImageClick(itemPosition)
                }
            }))

            binding?.tvViewBreakup?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.onClickBreakUp(itemPosition)
                }
            }))

            binding?.ivRemove?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    listener.onProductItemRemove(itemPosition)
                }
            }))

        }
    }

    /**
     * The view is measured at the parent's exact width with unbounded height to find its full
     * content height. The view is then shown at a height of 1 pixel and grown in proportion to the
     * animation time. On the last frame the height switches to WRAP_CONTENT, so later content
     * changes can resize the card.
     */
    private fun expand(v: View) {
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight
        // The height is set here, before the view becomes visible, so any height left over from an
        // earlier collapse does not show.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // The duration is two milliseconds per dp of target height. For example, 300 px at density
        // 2 is 150 dp, which gives 300 ms.
        a.duration = ((targetHeight / v.context.resources.displayMetrics.density)
            .times(2)).toInt().toLong()
        v.startAnimation(a)
    }

    //To collapse Layout
    private fun collapse(v: View) {
        // The current measured height is the starting point, and the height shrinks linearly
        // toward 0. On the final frame the view is hidden with GONE rather than sized to 0, so the
        // reduced layout height stays set until expand replaces it.
        val initialHeight = v.measuredHeight
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height =
                        initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Collapsing takes one millisecond per dp, half the rate of expand. For example, 300 px at
        // density 2 is 150 dp, which gives 150 ms.
        a.duration =
            (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

}
