/*
 * Shows a cart of remedy products in a RecyclerView and picks one of two row layouts per item from
 * its isAddOn flag: add-on items get the add-on row and all other items get the regular remedy
 * row. Each holder's bind fills its row from a ListOfProductsItem. It shows or hides the
 * energizing, discount, GST, delivery, gift wrap, size feature and stock sections depending on
 * whether their values are positive or set. The adapter keeps no edit state of its own. Every tap
 * goes to RemedyProductInterface with the bound position, so a change shows only after the list
 * data is updated and the row is bound again. The breakup card opens and closes through the shared
 * expand and collapse animations, which run only when the bound isBreakupOpen flag disagrees with
 * the card's current visibility.
 */
package com.telvavia.phone.advice.productSelling.adapter

import cache.CacheStrategy

import databinding.ItemRemedyAddOnBinding
import databinding.ItemRemedyDetailsBinding

import imageoptions.GlideRequestOptions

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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.remedyCart.ListOfProductsItem
import com.telvavia.phone.advice.productSelling.interfaces.RemedyProductInterface
import com.telvavia.phone.advice.utils.AdviceUtils

/**
 * Adapter over a nullable list that it reads but does not modify, and a null list gives zero rows.
 * mContext serves Glide, string resources and drawables, and listener receives every user action
 * from both row types.
 */
class RemedyDetailsAdapter(internal val mContext: Context, private val remedyCart: List<ListOfProductsItem>?, internal val listener: RemedyProductInterface, recyclerView: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var recyclerView: RecyclerView = recyclerView
    companion object {
        /**
         * These values come from getItemViewType and are checked in onCreateViewHolder and
         * onBindViewHolder; any value other than VIEW_TYPE_ADD_ON creates and binds the remedy
         * row.
         */
        private const val VIEW_TYPE_REMEDY = 1
        private const val VIEW_TYPE_ADD_ON = 2
    }
    /**
     * Animates v's height from its current measured height down to zero and then sets it to GONE.
     * The layout height keeps the last frame's value, which is why expand measures again and
     * overwrites the height before showing the view.
     */
    private fun collapse(v: View) {
        val initialHeight = v.measuredHeight
        // Shrinks the view down to zero height, then hides it
        val a: Animation = object : Animation() {
            // interpolatedTime runs from 0 to 1. Frames before the end shrink the height in
            // proportion, so 300 px at 0.25 becomes 300 - 75 = 225. The final frame only hides the
            // view and does not set a height.
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            // Declares that the view's bounds change during the animation, which matches the
            // layout height edits made in applyTransformation.
            override fun willChangeBounds(): Boolean = true
        }
        // The duration is one millisecond per density-independent pixel, so a 300 px card on a 2.0
        // density screen collapses in 300 / 2.0 = 150 ms. The Float result is cut to Int before it
        // widens to Long.
        a.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt().toLong()
        v.startAnimation(a)
    }

    /**
     * Measures v at the parent's exact width with unbounded height to find its full content
     * height, then animates the layout height from one pixel up to that value. The cast throws if
     * the parent is not a View, and a parent width of 0 measures the content at zero width.
     */
    private fun expand(v: View) {
        val parent = v.parent as View
        val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        // The height is set before the view becomes VISIBLE, so its first laid-out size is one
        // pixel rather than whatever height the layout params held from an earlier collapse or
        // bind.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        // Grows the view from one pixel up to its measured height
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height becomes WRAP_CONTENT instead of the measured
                // number, so later changes to the card's content can still resize it.
                v.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        // Expand runs at two milliseconds per density-independent pixel, twice as slow as
        // collapse, so a 300 px card at density 2.0 takes 300 / 2.0 * 2 = 300 ms.
        a.duration = (targetHeight / v.context.resources.displayMetrics.density * 2).toInt().toLong()
        v.startAnimation(a)
    }

    override fun getItemCount(): Int {
        // A null cart counts as empty, so RecyclerView asks for no view types or bindings, and the
        // get calls on the list below are not reached.
        return remedyCart?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only an explicit true selects the add-on row; false or null isAddOn falls through to the
        // remedy row.
        return if (remedyCart?.get(position)?.isAddOn == true) {
            VIEW_TYPE_ADD_ON
        } else {
            VIEW_TYPE_REMEDY
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so an item's id shifts whenever an earlier item is
        // removed or inserted.
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both bindings inflate with attachToParent false, because RecyclerView attaches holder
        // views itself.
        if (viewType == VIEW_TYPE_ADD_ON) {
            return AddOnViewModel(
                ItemRemedyAddOnBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        return RemedyDetailsViewModel(
            ItemRemedyDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val message = remedyCart?.get(position)
        // Branches on the holder's own view type instead of working it out again from the data, so
        // the cast always matches the holder class made in onCreateViewHolder.
        // bindingAdapterPosition is captured by every click lambda in bind, so callbacks report
        // the position as of this bind.
        if (holder.itemViewType == VIEW_TYPE_ADD_ON) {
            (holder as AddOnViewModel).bind(message, holder.bindingAdapterPosition)
        } else {
            (holder as RemedyDetailsViewModel).bind(message, holder.bindingAdapterPosition)
        }
    }

    /**
     * Holder for the regular remedy row. The binding is nullable in the signature, but the
     * constructor reads rootLayout through !!, so a null binding throws at construction.
     */
    inner class RemedyDetailsViewModel(var binding: ItemRemedyDetailsBinding?) :
        RecyclerView.ViewHolder(
            binding?.rootLayout!!
        ) {
        /**
         * Rewrites the row on each call and sets both the shown and the hidden state of nearly
         * every optional section, which matters because holders are reused for different items.
         */
        @SuppressLint("SetTextI18n")
        fun bind(message: ListOfProductsItem?, itemPosition: Int) {
            // Glide shows the placeholder while loading and again on error, for example when
            // productimage is null or fails to load. The target ImageView is forced non-null with
            // !!.
            Glide.with(mContext).load(message?.productimage).placeholder(R.drawable.img_remedy_placeholder)
                .error(R.drawable.img_remedy_placeholder).diskCacheStrategy(CacheStrategy.DEFAULT)
                .apply(GlideRequestOptions.defaultOptions()).into(binding?.productImage!!)
            binding?.viewBreakupText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // An open breakup checks the card's current visibility first, so binding again a row
            // whose card is already open starts no new animation. The gift wrap line inside the
            // breakup appears only when the per-product gift wrap price is positive.
            if (message?.isBreakupOpen == true) {
                binding?.viewBreakupText?.text = "Collapse"
                if((message.singleGiftWrap ?: 0.0) > 0.0){
                    binding?.giftWrapRow?.visibility = View.VISIBLE
                }else{
                    binding?.giftWrapRow?.visibility = View.GONE
                }

                binding?.breakupDetailsText?.visibility = View.VISIBLE
                if (binding?.breakupCard?.visibility == View.GONE) {
                    expand(binding?.breakupCard!!)
                }
            } else {
                binding?.viewBreakupText?.text = "View Breakup"
                binding?.giftWrapRow?.visibility = View.GONE
                binding?.breakupDetailsText?.visibility = View.GONE
                if (binding?.breakupCard?.visibility == View.VISIBLE) {
                    collapse(binding?.breakupCard!!)
                }
            }
            // Minus looks active only above a quantity of one, and plus only while quantity is
            // below productStockQuantity, so quantity 3 with stock 3 greys plus. Only the
            // background changes, and the click listeners below are attached in both cases.
            if ((message?.quantity ?: 0) > 1) {
                binding?.minusIcon?.setBackgroundResource(R.drawable.quantity_bg)
            } else {
                binding?.minusIcon?.setBackgroundResource(R.drawable.grey_corner_bg)
            }
            if ((message?.quantity ?: 0) < ((message?.productStockQuantity ?: 0))) {
                binding?.plusIcon?.setBackgroundResource(R.drawable.quantity_bg)
            } else {
                binding?.plusIcon?.setBackgroundResource(R.drawable.grey_corner_bg)
            }
            // Elvis binds tighter than ==, so this reads as (currency ?: "INR") == "INR". A null
            // currency gets the rupee sign, and any other value, including lowercase "inr", gets
            // "$".
            val rupeeIcon: String = if (message?.currency ?: "INR" == "INR") "\u20B9" else "$"
            binding?.currencyText?.text = rupeeIcon
            "Product Details (${message?.productName})".also { binding?.productDetailsTitleText?.text = it }
            // Both tails, " Read More" and " Read Less", end in a nine-character phrase, and the
            // span below covers that phrase.
            val text: String = if (message?.isFullProductDetails == true) {
                message.productLongDescription + " Read Less"
            } else {
                message?.productShortDescription + " Read More"
            }
            // The span is built fresh on every bind, so its handler always holds this item's
            // position and expanded flag.
            val ss = SpannableString(text)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onProductDetailClick(itemPosition, message?.isFullProductDetails ?: false)
                }
            }
            // The clickable span covers the last nine characters. For "Ring Read More" (14 chars)
            // that is indices 5 to 14, which is "Read More" without the leading space. Its handler
            // reports the isFullProductDetails value captured at bind time.
            ss.setSpan(
                clickableSpan,
                text.length - 9,
                text.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding?.descriptionText?.text = ss
            // LinkMovementMethod is what passes taps on the TextView to the ClickableSpan; without
            // it the span is drawn but onClick is not called.
            binding?.descriptionText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.productNameText?.text = message?.productName ?: ""
            // formatAmount receives both the Double and its truncated Int, such as 149.75 and 149.
            // A null amount passes 0.0 and 0.
            binding?.netAmountText?.text = AdviceUtils.formatAmount(
                message?.productNetAmount ?: 0.0,
                message?.productNetAmount?.toInt() ?: 0
            ).toString()
            "$rupeeIcon ${
                AdviceUtils.formatAmount(
                    message?.amountPerUnit ?: 0.0,
                    message?.amountPerUnit?.toInt() ?: 0
                )
            }".also { binding?.unitPriceText?.text = it }
            // Each price section from here on shows its label and value only when the amount is
            // strictly positive; zero, negative and null all hide both views.
            if ((message?.energizingPrice ?: 0.0) > 0.0) {
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.energizingPrice ?: 0.0,
                        message?.energizingPrice?.toInt() ?: 0
                    )
                }".also { binding?.energizingPriceText?.text = it }
                binding?.energizingPriceText?.visibility = View.VISIBLE
                binding?.energizingLabelText?.visibility = View.VISIBLE
            } else {
                binding?.energizingLabelText?.visibility = View.GONE
                binding?.energizingPriceText?.visibility = View.GONE

            }
            // The percent is formatted twice, once inside the "Discount (…%) :" label and once for
            // the "… off" badge, while the amount line uses discountAmount instead.
            if ((message?.discountPercent ?: 0.0) > 0.0) {
                "Discount (${
                    AdviceUtils.formatAmount(
                        message?.discountPercent ?: 0.0,
                        message?.discountPercent?.toInt() ?: 0
                    )
                }%) :".also { binding?.discountLabelText?.text = it }
                "${
                    AdviceUtils.formatAmount(
                        message?.discountPercent ?: 0.0,
                        message?.discountPercent?.toInt() ?: 0
                    )
                }% off".also { binding?.discountOffText?.text = it }
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.discountAmount ?: 0.0,
                        message?.discountAmount?.toInt() ?: 0
                    )
                }".also { binding?.discountAmountText?.text = it }
                binding?.discountLabelText?.visibility = View.VISIBLE
                binding?.discountOffText?.visibility = View.VISIBLE
                binding?.discountAmountText?.visibility = View.VISIBLE
            } else {
                binding?.discountLabelText?.visibility = View.GONE
                binding?.discountOffText?.visibility = View.GONE
                binding?.discountAmountText?.visibility = View.GONE
            }
            // The tax label uses the cgst string when currency equals "INR" ignoring case, and the
            // sgst string for any other value, null included. This differs from the case-sensitive
            // symbol check above.
            if ((message?.gSTPercent ?: 0.0) > 0.0) {
                val str: String = if (message?.currency.equals(
                        "INR",
                        ignoreCase = true
                    )
                ) {
                    mContext.getString(R.string.cgst)
                } else {
                    mContext.getString(R.string.sgst)
                }
                "$str (${
                    AdviceUtils.formatAmount(
                        message?.gSTPercent ?: 0.0,
                        message?.gSTPercent?.toInt() ?: 0
                    )
                }%) :".also { binding?.gstLabelText?.text = it }
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.gSTAmount ?: 0.0,
                        message?.gSTAmount?.toInt() ?: 0
                    )
                }".also { binding?.gstAmountText?.text = it }
                binding?.gstLabelText?.visibility = View.VISIBLE
                binding?.gstAmountText?.visibility = View.VISIBLE
            } else {
                binding?.gstLabelText?.visibility = View.GONE
                binding?.gstAmountText?.visibility = View.GONE
            }
            // Positive delivery charges show as an amount in dark grey. Otherwise the text turns
            // green and shows deliveryFee as given, or nothing when it is null.
            if ((message?.deliveryCharges ?: 0.0) > 0.0) {
                binding?.deliveryChargesText?.setTextColor(Color.parseColor("#3C3C3C"))
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.deliveryCharges ?: 0.0,
                        message?.deliveryCharges?.toInt() ?: 0
                    )
                }".also { binding?.deliveryChargesText?.text = it }
            } else {
                binding?.deliveryChargesText?.setTextColor(Color.parseColor("#02C371"))
                binding?.deliveryChargesText?.text = message?.deliveryFee ?: ""
            }


            // The total line shows productNetAmount with the currency sign, the same value that
            // netAmountText shows above without a sign.
            binding?.totalAmountText?.text = "$rupeeIcon ${
                AdviceUtils.formatAmount(
                    message?.productNetAmount ?: 0.0,
                    message?.productNetAmount?.toInt() ?: 0
                )
            }"

            // An editable item shows the plus/minus stepper. A locked item hides the stepper and
            // shows the lock icon with a read-only quantity label. Both quantity views get their
            // text either way.
            if (message?.cartEditable == true) {
                binding?.plusIcon?.visibility = View.VISIBLE
                binding?.quantityText?.visibility = View.VISIBLE
                binding?.quantityLockIcon?.visibility = View.GONE
                binding?.minusIcon?.visibility = View.VISIBLE
                binding?.quantityLabelText?.visibility = View.GONE
            } else {
                binding?.plusIcon?.visibility = View.GONE
                binding?.quantityText?.visibility = View.GONE
                binding?.minusIcon?.visibility = View.GONE
                binding?.quantityLockIcon?.visibility = View.VISIBLE
                binding?.quantityLabelText?.visibility = View.VISIBLE
            }
            binding?.quantityText?.text = (message?.quantity ?: 0).toString()
            "Oty : ${message?.quantity ?: 0}".also { binding?.quantityLabelText?.text = it }
            "Quality :- ${message?.productQuality}".also { binding?.qualityText?.text = it }
            // Selecting the TextView is what lets marquee ellipsizing scroll, when the layout uses
            // it.
            binding?.qualityText?.isSelected = true
            // Without a positive per-product gift wrap price, the gift wrap line in the breakup is
            // hidden too, which agrees with the breakup branch above.
            if ((message?.singleGiftWrap ?: 0.0) > 0.0) {
                binding?.giftWrapIcon?.visibility = View.VISIBLE
                binding?.giftWrapOfferText?.visibility = View.VISIBLE
                "Get it gift wrapped for $rupeeIcon ${AdviceUtils.formatAmount(message?.singleGiftWrap, message?.singleGiftWrap?.toInt())}/product".also {
                    binding?.giftWrapOfferText?.text =
                        it
                }
            } else {
                binding?.giftWrapIcon?.visibility = View.GONE
                binding?.giftWrapOfferText?.visibility = View.GONE
                binding?.giftWrapRow?.visibility = View.GONE
            }
            binding?.productPriceLabelText?.text = "Product Price :"
            binding?.energizingLabelText?.text = "Energizing Price :"
            // Inside this branch message is smart-cast to non-null, so giftWrapPrice is read
            // without safe calls. When not selected, the icon switches to its unselected drawable
            // and only the price line and its label are hidden.
            if (message?.giftWrapSelected == true) {
                binding?.giftWrapIcon?.setImageResource(R.drawable.ic_gift_wrap_select)
                binding?.giftWrapPriceText?.visibility = View.VISIBLE
                binding?.giftWrapLabelText?.visibility = View.VISIBLE
                binding?.giftWrapLabelText?.text = "Gifting wrapping charges :"
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message.giftWrapPrice,
                        message.giftWrapPrice.toInt()
                    )
                }".also { binding?.giftWrapPriceText?.text = it }
            } else {
                binding?.giftWrapIcon?.setImageResource(R.drawable.ic_gift_wrap_unselect)
                binding?.giftWrapPriceText?.visibility = View.GONE
                binding?.giftWrapLabelText?.visibility = View.GONE
            }

            // The feature has three states: a chosen value shows featureLayout, an empty or null
            // value shows the "Add" and "Don't know my" prompts, and a feature that does not apply
            // hides all three views.
            if (message?.isOtherFeatureApplicable == true) {
                if (!message.productFeatureValue.isNullOrEmpty()) {
                    binding?.featureLayout?.visibility = View.VISIBLE
                    binding?.addFeatureText?.visibility = View.GONE
                    binding?.unknownFeatureText?.visibility = View.GONE

                    // A value of "0" shows "Free" plus the feature name. Any other value is
                    // matched by comparing each size's id, as a string, with the stored value.
                    // listOfProductSizes must be non-null here or !! throws. With several matches
                    // the last one wins, and with none featureValueText keeps the text it already
                    // had.
                    if (message.productFeatureValue == "0") {
                        "Free ${message.otherFeatureName}".also { binding?.featureValueText?.text = it }
                    } else {
                        for (sizes in message.listOfProductSizes!!) {
                            if (sizes.productSizeId.toString() == message.productFeatureValue) {
                                "${sizes.productSizeValue} ${sizes.shortName}".also {
                                    binding?.featureValueText?.text =
                                        it
                                }
                            }
                        }
                    }
                } else {
                    binding?.addFeatureText?.visibility = View.VISIBLE
                    binding?.unknownFeatureText?.visibility = View.VISIBLE
                    binding?.featureLayout?.visibility = View.GONE
                    binding?.unknownFeatureText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    "Add ${message.otherFeatureName}".also { binding?.addFeatureText?.text = it }
                    "Don't know my ${message.otherFeatureName}".also {
                        binding?.unknownFeatureText?.text =
                            it
                    }
                }
            } else {
                binding?.addFeatureText?.visibility = View.GONE
                binding?.unknownFeatureText?.visibility = View.GONE
                binding?.featureLayout?.visibility = View.GONE
            }
            // Stock of exactly zero shows errorMessage with the mini error border, and message is
            // non-null inside that branch because the comparison fails for null. A null stock
            // counts as 0 in the next check, so any positive quantity then shows the regular error
            // border. Stock 5 with quantity 7 reaches the second branch, while stock 5 with
            // quantity 5 hides the error.
            if ((message?.productStockQuantity == 0)) {
                binding?.stockErrorText?.visibility = View.VISIBLE
                binding?.stockErrorView?.visibility = View.VISIBLE
                binding?.stockErrorText?.isSelected = true
                binding?.stockErrorText?.background =
                    ContextCompat.getDrawable(mContext, R.drawable.card_border_mini_error)
                binding?.stockErrorText?.text = message.errorMessage
            } else {
                if ((message?.quantity ?: 0) > (message?.productStockQuantity ?: 0)) {
                    binding?.stockErrorText?.visibility = View.VISIBLE
                    binding?.stockErrorView?.visibility = View.VISIBLE
                    binding?.stockErrorText?.isSelected = true
                    binding?.stockErrorText?.text = message?.errorMessage
                    binding?.stockErrorText?.background =
                        ContextCompat.getDrawable(mContext, R.drawable.card_border_error)
                } else {
                    binding?.stockErrorView?.visibility = View.GONE
                    binding?.stockErrorText?.visibility = View.GONE
                    binding?.stockErrorText?.isSelected = false
                }
            }

            // The remove icon appears only when the cart holds more than one item and this item is
            // editable, so a single remaining item shows no remove icon.
            if (((remedyCart?.size?:0) > 1) && remedyCart?.get(itemPosition)?.cartEditable == true){
                binding?.removeIcon?.visibility = View.VISIBLE
            }else{
                binding?.removeIcon?.visibility = View.GONE
            }

            // Every handler reports the itemPosition captured at bind time. None of them changes
            // the row's own views, so any visible result depends on the listener.
            binding?.productImage?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.onProductImageClick(itemPosition)
                }
            )

            binding?.featureLayout?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.updateItemSize(itemPosition)
                }
            )
            binding?.unknownFeatureText?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.doNotKnowItemSize(itemPosition)
                }
            )
            binding?.addFeatureText?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.addItemSize(itemPosition)
                }
            )
            binding?.viewBreakupText?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.onClickBreakUp(itemPosition)
                }
            )
            // Both quantity buttons pass the bound quantity and a direction flag, false for minus
            // and true for plus, and leave the new value to the listener.
            binding?.minusIcon?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.updateQuantity(itemPosition, message?.quantity ?: 0, false)
                }
            )
            binding?.plusIcon?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.updateQuantity(itemPosition, message?.quantity ?: 0, true)
                }
            )
            binding?.giftWrapIcon?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.onGiftWrapped(itemPosition)
                }
            )

            binding?.removeIcon?.setOnClickListener(OnSingleClickListener.wrap {
                listener.onProductItemRemove(itemPosition)
            })

        }


    }

    /**
     * Holder for add-on rows. Like the remedy holder, it throws on a null binding because of the
     * !! on rootLayout.
     */
    inner class AddOnViewModel(var binding: ItemRemedyAddOnBinding?) :
        RecyclerView.ViewHolder(
            binding?.rootLayout!!
        ) {
        /**
         * Fills the same fields as the remedy row and adds the add-on title, which is read through
         * remedyCart at itemPosition rather than through message; both refer to the same item
         * while itemPosition equals the bound position. Its total line has no currency sign.
         */
        @SuppressLint("SetTextI18n")
        fun bind(message: ListOfProductsItem?, itemPosition: Int) {
            // The title is filled only when addOnProductName is non-empty, and cleared otherwise.
            if (!remedyCart?.get(itemPosition)?.addOnProductName.isNullOrEmpty()) {
                binding?.addOnTitleText?.text =
                    "Add on Product (${remedyCart?.get(itemPosition)?.addOnProductName})"
                // Selecting the title lets a marquee-ellipsized title scroll.
                binding?.addOnTitleText?.isSelected = true
            } else {
                binding?.addOnTitleText?.text = ""
            }

            Glide.with(mContext).load(message?.productimage).placeholder(R.drawable.img_remedy_placeholder)
                .error(R.drawable.img_remedy_placeholder).apply(GlideRequestOptions.defaultOptions())
                .diskCacheStrategy(CacheStrategy.DEFAULT).into(binding?.productImage!!)
            binding?.viewBreakupText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Same symbol rule as the remedy row: only a null or exactly "INR" currency gives the
            // rupee sign.
            val rupeeIcon: String = if (message?.currency ?: "INR" == "INR") "\u20B9" else "$"
            binding?.currencyText?.text = rupeeIcon
            // As in the remedy row, the card animates only when its visibility disagrees with
            // isBreakupOpen, and the gift wrap line needs a positive per-product gift wrap price.
            if (message?.isBreakupOpen == true) {
                binding?.viewBreakupText?.text = "Collapse"
                if((message.singleGiftWrap ?: 0.0) > 0.0){
                    binding?.giftWrapRow?.visibility = View.VISIBLE
                }else{
                    binding?.giftWrapRow?.visibility = View.GONE
                }

                binding?.breakupDetailsText?.visibility = View.VISIBLE
                if (binding?.breakupCard?.visibility == View.GONE) {
                    expand(binding?.breakupCard!!)
                }
            } else {
                binding?.viewBreakupText?.text = "View Breakup"
                binding?.giftWrapRow?.visibility = View.GONE
                binding?.breakupDetailsText?.visibility = View.GONE
                if (binding?.breakupCard?.visibility == View.VISIBLE) {
                    collapse(binding?.breakupCard!!)
                }
            }
            // Minus looks active above quantity one and plus below the stock count; the listeners
            // stay attached at both limits.
            if ((message?.quantity ?: 0) > 1) {
                binding?.minusIcon?.setBackgroundResource(R.drawable.quantity_bg)
            } else {
                binding?.minusIcon?.setBackgroundResource(R.drawable.grey_corner_bg)
            }
            if ((message?.quantity ?: 0) < (message?.productStockQuantity ?: 0)) {
                binding?.plusIcon?.setBackgroundResource(R.drawable.quantity_bg)
            } else {
                binding?.plusIcon?.setBackgroundResource(R.drawable.grey_corner_bg)
            }
            "Quality :- ${message?.productQuality}".also { binding?.qualityText?.text = it }
            binding?.qualityText?.isSelected = true
            "Product Details (${message?.productName})".also { binding?.productDetailsTitleText?.text = it }
            // The span covers the last nine characters, "Read More" or "Read Less". Setting the
            // remove icon between building and applying the span has no effect on either.
            val text: String = if (message?.isFullProductDetails == true) {
                message.productLongDescription + " Read Less"
            } else {
                message?.productShortDescription + " Read More"
            }
            val ss = SpannableString(text)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onProductDetailClick(itemPosition, message?.isFullProductDetails ?: false)
                }
            }
            // Shown only for an editable item in a cart of more than one item.
            if ((remedyCart?.size ?: 0) > 1 && remedyCart?.get(itemPosition)?.cartEditable == true){
                binding?.removeIcon?.visibility = View.VISIBLE
            } else{
                binding?.removeIcon?.visibility = View.GONE
            }
            ss.setSpan(
                clickableSpan,
                text.length - 9,
                text.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding?.descriptionText?.text = ss
            binding?.descriptionText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.productNameText?.text = message?.productName ?: ""
            binding?.netAmountText?.text = AdviceUtils.formatAmount(
                message?.productNetAmount ?: 0.0,
                message?.productNetAmount?.toInt() ?: 0
            )
            "$rupeeIcon ${
                AdviceUtils.formatAmount(
                    message?.amountPerUnit ?: 0.0,
                    message?.amountPerUnit?.toInt() ?: 0
                )
            }".also { binding?.unitPriceText?.text = it }
            // Energizing, discount and GST each need a strictly positive value to show their label
            // and amount.
            if ((message?.energizingPrice ?: 0.0) > 0.0) {
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.energizingPrice ?: 0.0,
                        message?.energizingPrice?.toInt() ?: 0
                    )
                }".also { binding?.energizingPriceText?.text = it }
                binding?.energizingPriceText?.visibility = View.VISIBLE
                binding?.energizingLabelText?.visibility = View.VISIBLE
            } else {
                binding?.energizingLabelText?.visibility = View.GONE
                binding?.energizingPriceText?.visibility = View.GONE
            }
            if ((message?.discountPercent ?: 0.0) > 0.0) {
                "Discount (${
                    AdviceUtils.formatAmount(
                        message?.discountPercent ?: 0.0,
                        message?.discountPercent?.toInt() ?: 0
                    )
                }%) :".also { binding?.discountLabelText?.text = it }
                "${
                    AdviceUtils.formatAmount(
                        message?.discountPercent ?: 0.0,
                        message?.discountPercent?.toInt() ?: 0
                    )
                }% off".also { binding?.discountOffText?.text = it }
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.discountAmount ?: 0.0,
                        message?.discountAmount?.toInt() ?: 0
                    )
                }".also { binding?.discountAmountText?.text = it }
                binding?.discountLabelText?.visibility = View.VISIBLE
                binding?.discountOffText?.visibility = View.VISIBLE
                binding?.discountAmountText?.visibility = View.VISIBLE
            } else {
                binding?.discountLabelText?.visibility = View.GONE
                binding?.discountOffText?.visibility = View.GONE
                binding?.discountAmountText?.visibility = View.GONE
            }
            // cgst for "INR" ignoring case, sgst for anything else including null.
            if ((message?.gSTPercent ?: 0.0) > 0.0) {
                val str: String = if (message?.currency.equals(
                        "INR",
                        ignoreCase = true
                    )
                ) {
                    mContext.getString(R.string.cgst)
                } else {
                    mContext.getString(R.string.sgst)
                }
                "$str (${
                    AdviceUtils.formatAmount(
                        message?.gSTPercent ?: 0.0,
                        message?.gSTPercent?.toInt() ?: 0
                    )
                }%) :".also { binding?.gstLabelText?.text = it }
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.gSTAmount ?: 0.0,
                        message?.gSTAmount?.toInt() ?: 0
                    )
                }".also { binding?.gstAmountText?.text = it }
                binding?.gstLabelText?.visibility = View.VISIBLE
                binding?.gstAmountText?.visibility = View.VISIBLE
            } else {
                binding?.gstLabelText?.visibility = View.GONE
                binding?.gstAmountText?.visibility = View.GONE
            }
            // Positive charges show in dark grey with the currency sign; otherwise deliveryFee
            // shows in green.
            if ((message?.deliveryCharges ?: 0.0) > 0.0) {
                binding?.deliveryChargesText?.setTextColor(Color.parseColor("#3C3C3C"))
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message?.deliveryCharges ?: 0.0,
                        message?.deliveryCharges?.toInt() ?: 0
                    )
                }".also { binding?.deliveryChargesText?.text = it }
            } else {
                binding?.deliveryChargesText?.setTextColor(Color.parseColor("#02C371"))
                binding?.deliveryChargesText?.text = message?.deliveryFee ?: ""

            }
            // Unlike the remedy row, the add-on total is formatted without the currency sign.
            binding?.totalAmountText?.text = AdviceUtils.formatAmount(
                message?.productNetAmount ?: 0.0,
                message?.productNetAmount?.toInt() ?: 0
            ).toString()
            // Editable items show the stepper, and locked items show the lock icon and the
            // quantity label.
            if (message?.cartEditable == true) {
                binding?.plusIcon?.visibility = View.VISIBLE
                binding?.quantityText?.visibility = View.VISIBLE
                binding?.minusIcon?.visibility = View.VISIBLE
                binding?.quantityLockIcon?.visibility = View.GONE
                binding?.quantityLabelText?.visibility = View.GONE
            } else {
                binding?.plusIcon?.visibility = View.GONE
                binding?.quantityText?.visibility = View.GONE
                binding?.minusIcon?.visibility = View.GONE
                binding?.quantityLockIcon?.visibility = View.VISIBLE
                binding?.quantityLabelText?.visibility = View.VISIBLE
            }
            binding?.quantityText?.text = (message?.quantity ?: 0).toString()
            "Oty : ${message?.quantity ?: 0}".also { binding?.quantityLabelText?.text = it }
            // Without a positive gift wrap price, the icon, the offer text and the breakup gift
            // wrap line are all hidden.
            if ((message?.singleGiftWrap ?: 0.0) > 0.0) {
                binding?.giftWrapIcon?.visibility = View.VISIBLE
                binding?.giftWrapOfferText?.visibility = View.VISIBLE
                "Get it gift wrapped for $rupeeIcon ${AdviceUtils.formatAmount(message?.singleGiftWrap, message?.singleGiftWrap?.toInt())}/product"
                    .also { binding?.giftWrapOfferText?.text = it }
            } else {
                binding?.giftWrapIcon?.visibility = View.GONE
                binding?.giftWrapOfferText?.visibility = View.GONE
                binding?.giftWrapRow?.visibility = View.GONE
            }
            binding?.productPriceLabelText?.text = "Product Price :"
            binding?.energizingLabelText?.text = "Energizing Price :"
            // giftWrapPrice is read through the smart-cast message; only a selected item shows the
            // price line and its label.
            if (message?.giftWrapSelected == true) {
                binding?.giftWrapIcon?.setImageResource(R.drawable.ic_gift_wrap_select)
                binding?.giftWrapPriceText?.visibility = View.VISIBLE
                binding?.giftWrapLabelText?.visibility = View.VISIBLE
                binding?.giftWrapLabelText?.text = "Gifting wrapping charges :"
                "$rupeeIcon ${
                    AdviceUtils.formatAmount(
                        message.giftWrapPrice,
                        message.giftWrapPrice.toInt()
                    )
                }".also { binding?.giftWrapPriceText?.text = it }
            } else {
                binding?.giftWrapIcon?.setImageResource(R.drawable.ic_gift_wrap_unselect)
                binding?.giftWrapPriceText?.visibility = View.GONE
                binding?.giftWrapLabelText?.visibility = View.GONE
            }
            // Same three feature states as the remedy row. Value "0" means free, other values are
            // matched against size ids as strings, the last match wins, and a null size list
            // throws through !!.
            if (message?.isOtherFeatureApplicable == true) {
                if (!message.productFeatureValue.isNullOrEmpty()) {
                    binding?.featureLayout?.visibility = View.VISIBLE
                    binding?.addFeatureText?.visibility = View.GONE
                    binding?.unknownFeatureText?.visibility = View.GONE
                    if (message.productFeatureValue == "0") {
                        "Free ${message.otherFeatureName}".also { binding?.featureValueText?.text = it }
                    } else {
                        for (sizes in message.listOfProductSizes!!) {
                            if (sizes.productSizeId.toString() == message.productFeatureValue) {
                                "${sizes.productSizeValue} ${sizes.shortName}".also {
                                    binding?.featureValueText?.text = it
                                }
                            }
                        }
                    }
                } else {
                    binding?.addFeatureText?.visibility = View.VISIBLE
                    binding?.unknownFeatureText?.visibility = View.VISIBLE
                    binding?.featureLayout?.visibility = View.GONE
                    binding?.unknownFeatureText?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    "Add ${message.otherFeatureName}".also { binding?.addFeatureText?.text = it }
                    "Don't know my ${message.otherFeatureName}".also { binding?.unknownFeatureText?.text = it }
                }
            } else {
                binding?.addFeatureText?.visibility = View.GONE
                binding?.unknownFeatureText?.visibility = View.GONE
                binding?.featureLayout?.visibility = View.GONE
            }

            // Zero stock uses the mini error border. A quantity above the stock, with null stock
            // counted as 0, uses the regular border, and anything else hides the error.
            if ((message?.productStockQuantity == 0)) {
                binding?.stockErrorText?.visibility = View.VISIBLE
                binding?.stockErrorText?.isSelected = true
                binding?.stockErrorView?.visibility = View.VISIBLE
                binding?.stockErrorText?.background =
                    ContextCompat.getDrawable(mContext, R.drawable.card_border_mini_error)
                binding?.stockErrorText?.text = message.errorMessage
            } else {
                if ((message?.quantity ?: 0) > (message?.productStockQuantity ?: 0)) {
                    binding?.stockErrorText?.visibility = View.VISIBLE
                    binding?.stockErrorText?.isSelected = true
                    binding?.stockErrorView?.visibility = View.VISIBLE
                    binding?.stockErrorText?.text = message?.errorMessage
                    binding?.stockErrorText?.background =
                        ContextCompat.getDrawable(mContext, R.drawable.card_border_error)
                } else {
                    binding?.stockErrorView?.visibility = View.GONE
                    binding?.stockErrorText?.visibility = View.GONE
                    binding?.stockErrorText?.isSelected = false
                }
            }
            // Handlers pass the position and quantity captured at this bind; true marks plus and
            // false marks minus.
            binding?.minusIcon?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.updateQuantity(itemPosition, message?.quantity ?: 0, false)
                }
            )
            binding?.plusIcon?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.updateQuantity(itemPosition, message?.quantity ?: 0, true)
                }
            )
            binding?.productImage?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.onProductImageClick(itemPosition)
                }
            )
            binding?.featureLayout?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.updateItemSize(itemPosition)
                }
            )
            binding?.unknownFeatureText?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.doNotKnowItemSize(itemPosition)
                }
            )
            binding?.addFeatureText?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.addItemSize(itemPosition)
                }
            )
            binding?.viewBreakupText?.setOnClickListener(
                OnSingleClickListener.wrap {
                    listener.onClickBreakUp(itemPosition)
                }
            )
            binding?.removeIcon?.setOnClickListener(OnSingleClickListener.wrap {
                listener.onProductItemRemove(itemPosition)
            })
            binding?.giftWrapIcon?.setOnClickListener(OnSingleClickListener.wrap {
                listener.onGiftWrapped(itemPosition)
            })
        }
    }

}
