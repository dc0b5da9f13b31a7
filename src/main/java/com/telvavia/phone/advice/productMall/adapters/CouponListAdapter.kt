/*
 * Binds a list of coupon items to rows showing name, minimum-amount text, description, value,
 * validity and an apply control, and reports taps back through the onItemClick lambda as
 * (position, code). onCreateViewHolder inflates one row binding, and onBindViewHolder fills it
 * from listItem and wires two click paths. A "T&C" link appended to the description sends code 1.
 * The apply control sends code 0, but only for an applicable coupon that is not yet applied. The
 * adapter never writes to the list or to any item, so a row reads "Applied" only after the item
 * data changes elsewhere and the row is bound again.
 */
package com.telvavia.phone.advice.productMall.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.couponList.ObjResultItem
import app.binding.CouponListItemBinding

/***
 * purpose :- The adapter class is used to show the user coupon list. User can apply any eligible coupon
 */
class CouponListAdapter(

    var mContent: Context,
    private var listItem: ArrayList<ObjResultItem>,
    private val onItemClick:((position:Int,isClick:Int)->Unit),

    ) : RecyclerView.Adapter<CouponListAdapter.CouponListViewHolder>() {

    /**
     * Holds the generated row binding so onBindViewHolder reaches each view directly through its
     * fields.
     */
    inner class CouponListViewHolder(var mItemBinding: CouponListItemBinding) :
        RecyclerView.ViewHolder(mItemBinding.root)


    /***
     * return no. of items in list
     */
    override fun getItemCount(): Int {
        return listItem.size
    }


    /***
     * to inflate the binding with the coupon child xml
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponListViewHolder {
        return CouponListViewHolder(
            CouponListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /***
     * getting the item on position level  to implement the logic required for bind the logic with the view
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: CouponListViewHolder,
        position: Int
    ) {
        // The item is looked up by the holder's adapter position; during a normal bind this is the
        // same index as the position argument.
        val item = listItem[holder.bindingAdapterPosition]

        holder.mItemBinding.tvOfferName.text = item.offerName


        // Both branches set visibility because a holder that is bound again keeps whatever state
        // the previous bind left.
        if (item.minAmountRequiredText.isNullOrEmpty()) {
            holder.mItemBinding.tvMinAmount.visibility = View.GONE
        } else {
            holder.mItemBinding.tvMinAmount.visibility = View.VISIBLE
            holder.mItemBinding.tvMinAmount.text = item.minAmountRequiredText
        }

        if (item.shortDescription.isNullOrEmpty()) {
            holder.mItemBinding.tvDescription.visibility = View.GONE
        } else {
            holder.mItemBinding.tvDescription.visibility = View.VISIBLE

            // Without terms the description is plain text; with terms, " T&C" is appended and only
            // that suffix becomes clickable.
            if(item.termsCondition.isNullOrEmpty()){
                holder.mItemBinding.tvDescription.text =item.shortDescription
            }else{
                val customTextView =  item.shortDescription + " T&C"
                val spanableText =  SpannableString(customTextView)
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Code 1 tells the caller the terms link was tapped; the position is read
                        // at tap time, so it follows the row if it has moved.
                        onItemClick(holder.bindingAdapterPosition,1)
                    }
                }
                // Apply the clickableSpan
                spanableText.setSpan(clickableSpan, item.shortDescription.length + 1, customTextView.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // Set the spanableText on the TextView.
                holder.mItemBinding.tvDescription.text = spanableText
                // Enable clickable area
                holder.mItemBinding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        holder.mItemBinding.tvDisplayValue.text = item.displayValue
        // Applicability picks the minimum-amount text colour, the value background and the apply
        // label; an inapplicable coupon always reads "Apply", whatever its applied flag says.
        if (item.isApplicable) {
            holder.mItemBinding.tvMinAmount.setTextColor(Color.parseColor("#000000"))
            holder.mItemBinding.layoutDisplayValue.setBackgroundResource(R.drawable.green_button)
            if(item.applied == true){
                holder.mItemBinding.tvApply.setTextColor(Color.parseColor("#121212"))
                holder.mItemBinding.tvApply.text = "Applied"
            }else{
                holder.mItemBinding.tvApply.setTextColor(Color.parseColor("#02A56E"))
                holder.mItemBinding.tvApply.text = "Apply"
            }
            
        } else {
            holder.mItemBinding.tvMinAmount.setTextColor(Color.parseColor("#C73500"))
            holder.mItemBinding.layoutDisplayValue.setBackgroundResource(R.drawable.gray_rect_solid)
            holder.mItemBinding.tvApply.setTextColor(Color.parseColor("#AEAEAE"))
            holder.mItemBinding.tvApply.text = "Apply"
        }

        if (item.couponValidity.isNullOrEmpty()) {
            holder.mItemBinding.tvValidity.visibility = View.GONE
        } else {
            holder.mItemBinding.tvValidity.visibility = View.VISIBLE
            holder.mItemBinding.tvValidity.text = item.couponValidity
        }

        holder.mItemBinding.tvApply.setOnClickListener(
            OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    // Only applicable, unapplied coupons reach the callback, with code 0; tapping
                    // an already applied coupon does nothing.
                    if (item.isApplicable) {
                        if(!item.applied){
                            onItemClick(holder.bindingAdapterPosition,0)
                        }
                    }else{
                        // For a coupon that can't be applied, no callback fires; instead
                        // appear_anim replays on the minimum-amount line.
                        val animFadeIn: Animation =
                            AnimationUtils.loadAnimation(mContent, R.anim.appear_anim)
                        holder.mItemBinding.tvMinAmount.startAnimation(animFadeIn)
                    }

                }
            })
        )
    }

    /**
     * The item id is the position, so an id names a slot in the list, not a particular coupon.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position returns its own view type, so RecyclerView only reuses a holder at the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
