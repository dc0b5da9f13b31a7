/*
 * Shows active express passes in a RecyclerView, one row per UserExpressPassSummaryV2 in the list
 * given to the constructor. onCreateViewHolder inflates item_row, checks that every required child
 * view exists and wraps the ones it uses in an ItemRowBinding. onBindViewHolder then hands the
 * pass at that position to the holder. The holder styles the footer by whether the pass was
 * gifted, prints the short expiry date and the advisor quantity, and shows an expiring notice only
 * when calculateDaysLeft puts the expiry five or fewer days away. The adapter keeps no state
 * beyond the list, which it reads on each call.
 */
package com.telvavia.phone.advice.epass.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemRowBinding
import app.strings.StringUtils
import app.datetime.MiscUtils
import com.google.android.material.card.MaterialCardView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.models.DateResult
import com.telvavia.phone.advice.epass.models.epass_valid_expire_pass.UserExpressPassSummaryV2
import com.telvavia.phone.advice.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class EPassActiveAdapter(private var mEPassList : ArrayList<UserExpressPassSummaryV2>) : RecyclerView.Adapter<EPassActiveAdapter.EPassActiveViewHolder>() {

    /**
     * Holds one inflated row; the binding lives as long as the holder and is reused each time
     * RecyclerView recycles the row for another pass.
     */
    inner class EPassActiveViewHolder(private val mBinding : ItemRowBinding) : RecyclerView.ViewHolder(mBinding.rootLayout) {

        /**
         * Both branches set the icon, text, text colour and footer colour, because a recycled row
         * would otherwise keep the styling of the pass it showed before.
         */
        @SuppressLint("SetTextI18n")
        fun binding(mUserExpressPassSummaryV2 : UserExpressPassSummaryV2) {

            mBinding.apply {

                // When StringUtils.contains matches "Gifted", the row gets the gift icon, the gift
                // message in the purchased colour and a light grey footer; every other pass gets
                // the purchased-by-you text, the reference icon and a light blue footer.
                if (StringUtils.contains(mUserExpressPassSummaryV2.purchasedFrom,"Gifted",false)) {

                    countText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_gift,0,0,0)

                    val giftText = rootLayout.context.getString(R.string.gift_by_someone)

                    countText.text = giftText

                    countText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.epass_card_purchased_color))
                    val lightGrayColor = ContextCompat.getColor(rootLayout.context, R.color.grey_ebe)
                    footerLayout.setBackgroundColor(lightGrayColor)
                } else {

                    // Set text, text color, and background color
                    footerLayout.setBackgroundColor(ContextCompat.getColor(rootLayout.context, R.color.light_blue_100))
                    val purchaseText = rootLayout.context.getString(R.string.purchased_by_you)

                    countText.text = purchaseText
                    countText.setTextColor(ContextCompat.getColor(rootLayout.context, R.color.epass_ref_color))
                    countText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.epass_reference,0,0,0)
                }

                titleText.text = AppUtils.formatDateShort(mUserExpressPassSummaryV2.expiryDate?.value)

                // The date is parsed again on every bind; a missing or malformed expiry comes back
                // with isWithinFiveDays false, so the notice stays hidden.
                val mDateResult = calculateDaysLeft(mUserExpressPassSummaryV2.expiryDate?.value)

                // The icon and content block are shown or hidden together, so a recycled row never
                // keeps the notice from an earlier pass.
                if (mDateResult.isWithinFiveDays) {
                    subtitleText.text = "${rootLayout.context.getString(R.string.expiring_in)} ${mDateResult.daysLeft} ${rootLayout.context.getString(R.string.days)}"
                    iconImage.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE
                } else {
                    contentLayout.visibility = View.GONE
                    iconImage.visibility = View.GONE
                }
                dateText.text = "${rootLayout.context.getString(R.string.total_advisors)} : ${mUserExpressPassSummaryV2.quantity}"
            }
        }

        // Days between now and the expiry date; a date that can't be parsed counts as not expiring soon
        private fun calculateDaysLeft(expiryDate: String?): DateResult {
            return try {
                // Only the leading date-time is read, in the default time zone, because
                // SimpleDateFormat.parse ignores any text after the seconds; a null expiryDate
                // makes parse throw, which lands in the catch.
                val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(expiryDate)
                val currentDate = Calendar.getInstance().time
                val diffInMillis = date.time - currentDate.time
                // toDays truncates toward zero, so an expiry 2.5 days ahead gives 2 and counts as
                // within five days, while one 6.9 days ahead gives 6 and does not. The test has no
                // lower bound, so a past expiry gives zero or a negative count and also passes <=
                // 5.
                val daysLeft = TimeUnit.MILLISECONDS.toDays(diffInMillis)
                DateResult(daysLeft <= 5L, daysLeft)
            } catch (e: Exception) {
                // Any parse failure is logged and reported as 0 days, not within five days.
                e.printStackTrace()
                DateResult(false, 0L)
            }
        }
    }

    override fun getItemCount(): Int {
        return mEPassList.size
    }

    override fun onBindViewHolder(holder: EPassActiveViewHolder, position: Int) {
        val mEPass = mEPassList[position]
        holder.binding(mEPass)
    }

    /**
     * Each child is looked up in a fixed order, and id is updated before every lookup so that the
     * thrown message names the first absent view. Several lookups only confirm that a view is
     * present and are not kept in the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EPassActiveViewHolder {
        val view = MiscUtils.inflateLayout(parent, R.layout.item_row, parent, false)
        // Every required child view must be present; id holds the one being checked for the error message
        var id = 2131362471
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = 2131362799
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (contentLayout != null) {
                id = 2131363198
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131363199
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = 2131363200
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = 2131363278
                            val iconImage = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (iconImage != null) {
                                id = 2131364271
                                if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                                    id = 2131364272
                                    if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                                        id = 2131364711
                                        val footerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                        if (footerLayout != null) {
                                            id = 2131365380
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = 2131365522
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                                    id = 2131365735
                                                    val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (titleText != null) {
                                                        id = 2131365813
                                                        val subtitleText = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (subtitleText != null) {
                                                            id = 2131366088
                                                            val dateText = ViewBindings.findChildViewById<TextView>(view, id)
                                                            if (dateText != null) {
                                                                id = 2131366235
                                                                val countText = ViewBindings.findChildViewById<TextView>(view, id)
                                                                if (countText != null) {
                                                                    // The cast assumes item_row's root is a
                                                                    // ConstraintLayout; any other root type throws
                                                                    // ClassCastException here.
                                                                    val rootLayout = view as ConstraintLayout
                                                                    return EPassActiveViewHolder(ItemRowBinding(rootLayout, contentLayout, iconImage, footerLayout, titleText, subtitleText, dateText, countText))
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null, and id still holds that lookup's
        // id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
