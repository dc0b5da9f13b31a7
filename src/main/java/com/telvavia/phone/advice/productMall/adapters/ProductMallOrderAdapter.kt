/*
 * Renders a nullable list of cart products as order cards in a RecyclerView. Each card shows the
 * product image, a description ending in a tappable Read More or Read Less link, and price rows
 * that appear only for positive amounts. It also has an expandable breakup panel. The adapter
 * keeps no state of its own: flags on each item decide what bind shows, and every tap goes to
 * ProductMallOrderInterface with the row position captured at bind time. The breakup panel
 * animates only when its current visibility disagrees with the item's isBreakupOpen flag, so
 * rebinding an unchanged row does not replay the animation.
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
import databinding.ItemProductOrderBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import imageoptions.ImageOptions
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.ProductMallOrderInterface
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.utils.formatAmount

class ProductMallOrderAdapter(
    private val mContext: Context, private val remedyCart: ArrayList<ListOfProductsItem>?, private val listener: ProductMallOrderInterface,
    var recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The binding must not be null, because its rootCard is dereferenced with !! and a null
     * binding throws during construction.
     */
    inner class ProductOrderViewModel(binding: ItemProductOrderBinding?) : RecyclerView.ViewHolder(binding?.rootCard!!) {
        var binding: ItemProductOrderBinding? = null

        init {
            this.binding = binding
        }

        @SuppressLint("Range", "UseCompatLoadingForDrawables")
        fun bind(message: ListOfProductsItem?, itemPosition: Int) {
            // The remove icon shows only when cartEditable is exactly true; a null flag hides it
            // like false.
            if (message?.cartEditable==true){
                binding?.ivRemove?.visibility= View.VISIBLE
            }else{
                binding?.ivRemove?.visibility= View.GONE
            }
            // Disk caching is turned off for product images, and the placeholder drawable is used
            // both while loading and on failure.
            Glide.with(mContext).load(message?.productImage)
                .placeholder(R.drawable.ic_product_mall_placeholder_img).error(R.drawable.ic_product_mall_placeholder_img)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(ImageOptions.baseOptions())
                .into(binding?.ivProduct!!)


            binding?.tvViewBreakup?.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

            // Comparing the card's visibility with the flag makes expand or collapse run only on a
            // real change, so a rebind of an open row leaves it still.
            if (message?.isBreakupOpen == true) {
                binding?.tvViewBreakup?.text = "Collapse"
                binding?.breakupDivider?.setVisibility(View.VISIBLE)
                binding?.breakupCard?.apply {
                    if (this.visibility == View.GONE) {
                        expand(this)
                    }
                }
            } else {
                binding?.tvViewBreakup?.text = "View Breakup"
                binding?.breakupDivider?.setVisibility(View.GONE)
                binding?.breakupCard?.apply {
                    if (this.visibility == View.VISIBLE) {
                        collapse(this)
                    }
                }
            }
            var textMessage = ""
            // A null currency counts as INR and gets the rupee sign; any other code, such as EUR,
            // falls through to the dollar sign.
            if ((message?.currency ?: "INR") == "INR") {
                textMessage = "\u20B9"

            } else {
                textMessage = "$"

            }
            binding?.tvCurrency?.text = textMessage



            binding?.tvProductDetails?.text = "Product Details (${message?.productName})"

            var readMoreText = if (message?.isFullProductDetails == true) "Read Less" else "Read More"
            var fullMessage =
                if (message?.isFullProductDetails == true) "${message?.productLongDescription} $readMoreText" else "${message?.productShortDescription} $readMoreText"

            // The clickable span covers only the trailing label. For a short description "Pure
            // silver" the text is 11 + 1 + 9 = 21 chars, so the span runs from 12 to 21.
            val spannableMessage = SpannableString(fullMessage)
            spannableMessage.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The current flag is passed so the listener can tell whether the link was
                    // asking to expand or to shorten the text.
                    listener.onProductDetailClick(itemPosition, message?.isFullProductDetails ?: false)
                }
            }, fullMessage.length - readMoreText.length, fullMessage.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            binding?.tvDescription?.text = spannableMessage
            // A ClickableSpan receives touches only when the TextView has LinkMovementMethod set.
            binding?.tvDescription?.movementMethod = LinkMovementMethod.getInstance()

            binding?.tvProductName?.setText(message?.productName?: "")
            // The net amount is shown here without the currency sign; the same value appears with
            // the sign in tvTotalAmount below.
            binding?.tvNetAmount?.setText("${(message?.productNetAmount ?: 0.0).formatAmount(message?.productNetAmount?.toInt()?:0)}")
            binding?.tvProductPrice?.text = "$textMessage ${(message?.productPrice ?: 0.0).formatAmount(message?.productPrice?.toInt()?:0)}"

            // A null, zero or negative energizing price hides both its label and its value.
            if ((message?.energizingPrice ?: 0.0) > 0.0) {
                binding?.tvEnergizingPrice?.text = "$textMessage ${(message?.energizingPrice ?: 0.0).formatAmount(message?.energizingPrice?.toInt()?:0)}"
                binding?.tvEnergizingPrice?.visibility = View.VISIBLE
                binding?.tvEnergizingLabel?.visibility = View.VISIBLE
            } else {
                binding?.tvEnergizingLabel?.visibility = View.GONE
                binding?.tvEnergizingPrice?.visibility = View.GONE
            }

            // The discount percent is formatted twice, once for the label row and once for the
            // "off" badge; both rows hide together when the percent is not positive.
            if ((message?.discountPercent ?: 0.0) > 0.0) {
                binding?.tvDiscountLabel?.text = "Discount (${(message?.discountPercent ?: 0.0).formatAmount(message?.discountPercent?.toInt()?:0)}%) :"
                binding?.tvDiscountOff?.text = "${(message?.discountPercent ?: 0.0).formatAmount(message?.discountPercent?.toInt()?:0)}% off"
                binding?.tvDiscountAmount?.text = "$textMessage ${(message?.discountAmount ?: 0.0).formatAmount(message?.discountAmount?.toInt()?:0)}"
                binding?.tvDiscountLabel?.visibility = View.VISIBLE
                binding?.tvDiscountOff?.visibility = View.VISIBLE
                binding?.tvDiscountAmount?.visibility = View.VISIBLE
            } else {
                binding?.tvDiscountLabel?.visibility = View.GONE
                binding?.tvDiscountOff?.visibility = View.GONE
                binding?.tvDiscountAmount?.visibility = View.GONE
            }

            // GST rows appear only for a positive percent, even if gSTAmount alone is non-zero.
            if ((message?.gSTPercent ?: 0.0) > 0.0) {
                binding?.tvGstLabel?.text = "GST (${(message?.gSTPercent ?: 0.0).formatAmount(message?.gSTPercent?.toInt()?:0)}%) :"
                binding?.tvGstAmount?.text = "$textMessage ${(message?.gSTAmount ?: 0.0).formatAmount(message?.gSTAmount?.toInt()?:0)}"
                binding?.tvGstLabel?.visibility = View.VISIBLE
                binding?.tvGstAmount?.visibility = View.VISIBLE
            } else {
                binding?.tvGstLabel?.visibility = View.GONE
                binding?.tvGstAmount?.visibility = View.GONE
            }

            // A positive charge shows the amount in dark grey; otherwise the deliveryFee text is
            // shown in green, or empty text if it is null.
            if ((message?.deliveryCharges ?: 0.0) > 0.0) {

                binding?.tvDeliveryCharges?.setTextColor(Color.parseColor("#3C3C3C"))
                binding?.tvDeliveryCharges?.text = "$textMessage ${(message?.deliveryCharges ?: 0.0).formatAmount(message?.deliveryCharges?.toInt()?:0)}"

            } else {
                binding?.tvDeliveryCharges?.setTextColor(Color.parseColor("#02C371"))
                binding?.tvDeliveryCharges?.text = "${message?.deliveryFee ?: ""}"
            }

            binding?.tvTotalAmount?.text =
                "$textMessage ${(message?.productNetAmount ?: 0.0).formatAmount(message?.productNetAmount?.toInt()?:0)}"

            // A null quantity is displayed as 0.
            binding?.tvQuantity?.text = "Oty : ${message?.quantity?:0}"
            binding?.tvQuality?.text =
                "Quality :- ${message?.productQuality}"

            binding?.tvQuality?.setSelected(true)

            binding?.tvProductPriceLabel?.text = "Product Price :"
            binding?.tvEnergizingLabel?.text = "Energizing Price :"

            // The out-of-stock overlay shows only when stock is exactly 0; a null stock, and
            // quantities above stock, both leave it hidden.
            binding?.outOfStockView?.run {
                if (message?.productStockQuantity == 0) {
                    visibility = View.VISIBLE
                } else if ((message?.quantity?:0) > (message?.productStockQuantity?:0)) {
                    visibility = View.GONE

                } else {
                    visibility = View.GONE

                }
            }


            // Each click passes the itemPosition captured when this row was last bound, not a
            // position looked up at click time.
            binding?.ivProduct?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener.onProductImageClick(itemPosition)
                }
            }))
            binding?.tvViewBreakup?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener.onClickBreakUp(itemPosition)
                }
            }))

            binding?.ivRemove?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    listener.onProductItemRemove(itemPosition)
                }
            }))


        }
    }



    /**
     * Item ids are simply the row position, so they change whenever rows shift.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position as view type gives every row its own type, so a holder is only ever
     * reused for the same position. Its view state, such as breakup card visibility, therefore
     * carries over between binds of that row.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * A null list yields zero rows.
     */
    override fun getItemCount() = remedyCart?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder creates only ProductOrderViewModel;
        // bindingAdapterPosition is what the click handlers report.
        var remedyDetail = remedyCart?.get(position)
        (holder as ProductOrderViewModel).bind(remedyDetail, holder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductOrderViewModel(binding)
    }

    /**
     * Measures the view at the parent's exact width with unbounded height to learn its natural
     * height before showing it.
     */
    private fun expand(v: View) {
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        // Start from a minimal height before revealing the view
        v.layoutParams.height = 1
        // Height is set to 1 first so the view appears without a full-height flash before the
        // first animation frame.
        v.visibility = View.VISIBLE
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the final frame the height becomes WRAP_CONTENT instead of the measured
                // pixels, so later content changes still resize the card.
                v.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            // Returning true tells the animation system that this animation changes the view's
            // bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        // Expansion speed of 0.5dp/ms
        animation.duration = (targetHeight / v.context.resources.displayMetrics.density * 2).toInt().toLong()
        // Example: a 300 px panel at density 3 is 100 dp, giving 200 ms.
        v.startAnimation(animation)
    }

    private fun collapse(v: View) {
        // The starting height is the measured height from the last layout pass; a panel measured
        // at 0 gets a zero-length animation.
        val initialHeight = v.measuredHeight
        val animation: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    // The final frame hides the view without restoring its height; expand later
                    // resets the height before revealing it.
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

        // Collapse speed of 1dp/ms
        animation.duration = (initialHeight / v.context.resources.displayMetrics.density).toInt()
            .toLong()
        // Example: a 300 px panel at density 3 collapses in 100 ms, half the time of the matching
        // expand.
        v.startAnimation(animation)
    }
}
