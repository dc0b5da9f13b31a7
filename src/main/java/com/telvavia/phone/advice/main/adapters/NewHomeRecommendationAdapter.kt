/*
 * Binds a nullable list of Mainlist items into card rows of a RecyclerView, with one
 * ShimmerCardBinding per row. onCreateViewHolder inflates the card, and onBindViewHolder hands the
 * item at that position to the holder's binding method. That method fills in the name, a status
 * dot, the exclusive and offer badges, per-minute prices, experience, rating or category, and the
 * avatar. Each bind also rewrites the adapter-wide title from the first list item. A card tap goes
 * through onAstrologerClick to the listener, carrying the row position, one shared filter object,
 * the tapped item and that title. Holders are reused, so many branches reset strike-through,
 * visibility and text that another item may have set.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import app.binding.ShimmerCardBinding
import app.listeners4.HomeRecommendationListener
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import crash.CrashReporter

/**
 * The list may be null, and the title is a var because every bind overwrites it before any click
 * reads it.
 */
class NewHomeRecommendationAdapter(private val listener: HomeRecommendationListener, private var mListOfExpo:  ArrayList<Mainlist>?, private var title: String)
    : RecyclerView.Adapter<NewHomeRecommendationAdapter.AstroLogerViewHolder>() {

    /**
     * It is created once per adapter on its first use in a click, and the same instance is passed
     * on every later click.
     */
    private val mFilterFields by lazy { FilterFieldsForAstroList() }
    override fun getItemCount(): Int {
        // A null list reports zero rows, so no holder is ever bound against it.
        return mListOfExpo?.size ?: 0
    }

    override fun onBindViewHolder(holder: AstroLogerViewHolder, position: Int) {
        // Only positions below getItemCount reach this call, so a non-null list is indexed within
        // range.
        holder.binding(mListOfExpo?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstroLogerViewHolder {
        // Each row gets its own binding, and the holder keeps it so later binds can reach the
        // card's views without lookups.
        val mBind = ShimmerCardBinding.inflate(LayoutInflater.from(parent.context), parent)
        return AstroLogerViewHolder(mBind)
    }

    /**
     * It is inner so the bind code can read and write the adapter's list and title, which it does
     * on every bind.
     */
    inner class AstroLogerViewHolder(private var mBinding: ShimmerCardBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * A null item skips the whole let block, so the row keeps whatever a previous bind left on
         * it.
         */
        fun binding(mAstrologerBriefSummaryResult: Mainlist?) {
            mAstrologerBriefSummaryResult?.let {
                // Every bind hides the content layout and shows the card, so that step runs even
                // for the placeholder case below.
                mBinding.contentLayout.visibility=View.GONE
                mBinding.cardView.visibility=View.VISIBLE
                // A login id of exactly 0 only sets the placeholder avatar and leaves the let
                // block early, so name, status, prices, badges and the click listener are cleared
                // rather than set for that item.
                if(it?.astrologerLoginId!=null && it.astrologerLoginId==0){
                    mBinding.avatarImage.setImageDrawable(ContextCompat.getDrawable(mBinding.root.context,
                        R.drawable.ic_avtar
                    ))
                    mBinding.priceText.text = ""
                    mBinding.secondaryIcon.setImageDrawable(null)
                    mBinding.titleText.text = ""
                    mBinding.durationText.visibility = View.GONE
                    mBinding.shimmerLayout.visibility = View.GONE
                    mBinding.cardView.setOnClickListener(null)
                    return@let
                }
                // This name text is replaced further down, where the last name decides between the
                // joined and the first-name-only form.
                mBinding.priceText.text =
                    it?.firstName + " " + it?.lastName
                // The checks run in order, so Online on either channel wins. For example, phone
                // Busy with chat Online gives the green dot, and phone Offline with chat Busy
                // gives the yellow dot. The gray Offline dot needs both channels offline; statuses
                // matching none of the checks also fall to gray.
                if (it?.phoneStatus.equals("Online", true) || it?.chatStatus.equals(
                        "Online",
                        true
                    )
                ) {
                    mBinding.secondaryIcon.setImageResource(R.drawable.ic_green_dot)
                } else if (it?.phoneStatus.equals(
                        "Offline",
                        true
                    ) && it?.chatStatus.equals("Offline", true)
                ) {
                    mBinding.secondaryIcon.setImageResource(R.drawable.dot_ic_gray)
                } else if (it?.phoneStatus.equals("Busy", true) || it?.chatStatus.equals(
                        "Busy",
                        true
                    )
                ) {
                    mBinding.secondaryIcon.setImageResource(R.drawable.ic_dot_yellow)
                } else if (it?.phoneStatus.equals("Join Queue", true) || it?.chatStatus.equals(
                        "Join Queue",
                        true
                    )
                ) {
                    mBinding.secondaryIcon.setImageResource(R.drawable.ic_yellow_clock)
                } else {
                    mBinding.secondaryIcon.setImageResource(R.drawable.dot_ic_gray)
                }
                // Exclusive items show the tile image and the shimmer layout with the badge text
                // "Exclusive". The offer block further down may reload the same image and replace
                // the badge with offer names.
                if (it?.isExclusive == true) {
                    if (it.tileImage != null && it.tileImage!!.isNotEmpty()) {
                        Glide.with(mBinding.root.context)
                            .load(it.tileImage)
                            .diskCacheStrategy(CacheStrategy.ALL)

                            .placeholder(R.drawable.ic_vector_placeholder_image)
                            .into(mBinding.trailingIcon)
                    } else {
                        Glide.with(mBinding.root.context)
                            .load(R.drawable.ic_vector_placeholder_image)
                            .diskCacheStrategy(CacheStrategy.ALL)
                            .into(mBinding.trailingIcon)
                    }
                    mBinding.shimmerLayout.visibility = View.VISIBLE
                    mBinding.badgeText.text = "Exclusive"
                } else {
                    mBinding.shimmerLayout.visibility = View.GONE
                }
                // Only an INR currency, in any letter case, gets the rupee sign; any other
                // currency, or a missing phone charge, gets the dollar sign.
                if (it?.phoneCharge?.currency.equals("INR", true)) {
                    mBinding.leadingIcon.setImageResource(R.drawable.ic_rupee)
                } else {
                    mBinding.leadingIcon.setImageResource(R.drawable.ic_dollar)
                }
                // When the language value is null, the text is left as it was.
                if (it?.languageDltd != null) mBinding.authorText.text = it.languageDltd
                // Any exception from the experience fields is passed to the crash reporter, and
                // then the subtitle keeps its earlier text.
                try {
                    // Years take precedence over months, for example 1 gives "Exp: 1 Year" and 3
                    // gives "Exp: 3 Years". When both are zero or null, the subtitle is cleared.
                    if (it?.experienceYear != null && it.experienceYear!!.toInt() > 0) {
                        if (it.experienceYear != null && it.experienceYear!!.toInt() == 1) mBinding.subtitleText.text =
                            "Exp: " + it.experienceYear + " Year"
                        else mBinding.subtitleText.text =
                            "Exp: " + it.experienceYear + " Years"
                    } else if (it?.experienceMonth != null && it.experienceMonth!!.toInt() > 0) {
                        if (it.experienceMonth != null && it.experienceMonth!!.toInt() == 1) mBinding.subtitleText.text =
                            "Exp: " + it.experienceMonth + " Month"
                        else mBinding.subtitleText.text =
                            "Exp: " + it.experienceMonth + " Months"
                    } else {
                        mBinding.subtitleText.text = ""
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                }
                // An applied offer with an offer charge shows two prices: the regular price struck
                // through in titleText and the offer price in durationText. Without an offer
                // charge, or without an offer, only the regular price is shown and the strike is
                // cleared.
                if (it?.isOfferApplied == true) {
                    if (it.offerPhoneCharge != null) {
                        mBinding.durationText.visibility = View.VISIBLE
                        // Because of the safe call, actual!! is evaluated only when the price is
                        // non-null, and then actual is non-null too. A price of 12.5 gives actual
                        // 12 and d 0.5, so the decimal path runs; 15.0 gives d 0.0 and the integer
                        // path.
                        val actual: Int? = it.phoneCharge?.value?.toInt()
                        val actualPrice: Double? = it.phoneCharge?.value
                        // fractional part of the price decides whether decimals are shown
                        val d: Double = actualPrice?.minus(actual!!) ?: 0.0
                        val offeredPrice: Int? = it.offerPhoneCharge?.value?.toInt()
                        val offerPrice: Double? = it.offerPhoneCharge?.value
                        // The offer price is split the same way, so 9.75 takes the decimal path
                        // for durationText and 9.0 the integer path.
                        val d1: Double = offerPrice?.minus(offeredPrice!!) ?: 0.0
                        // The strike-through is added to the other paint flags. The other
                        // branches clear only the strike, so a recycled row does not keep it.
                        mBinding.titleText.paintFlags = mBinding.titleText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        if (d > 0) {
                            InstabugReporter.setDecimalWithSuffix(
                                actualPrice,
                                "/Min",
                                mBinding.titleText
                            )
                        } else if (actual != null) {
                            InstabugReporter.setIntegerWithSuffix(actual, "/Min", mBinding.titleText)
                        } else {
                            mBinding.titleText.text = ""
                        }
                        if (d1 > 0) {
                            InstabugReporter.setDecimalWithSuffix(
                                offerPrice,
                                "/Min",
                                mBinding.durationText
                            )
                        } else {
                            InstabugReporter.setIntegerWithSuffix(offeredPrice, "/Min", mBinding.durationText)
                        }
                    } else {
                        // The offer flag is set but has no offer charge, so this branch matches
                        // the no-offer branch below: no strike, offer text hidden, regular price
                        // only.
                        mBinding.titleText.paintFlags = mBinding.titleText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        mBinding.durationText.visibility = View.GONE
                        // When the phone charge value is null, the title text is left unchanged
                        // here.
                        if (it.phoneCharge?.value != null) {
                            val actual: Int? = it.phoneCharge?.value?.toInt()
                            val actualPrice: Double? = it.phoneCharge?.value
                            val d: Double = actualPrice?.minus(actual!!) ?: 0.0
                            if (d > 0) {
                                InstabugReporter.setDecimalWithSuffix(
                                    actualPrice,
                                    "/Min",
                                    mBinding.titleText
                                )
                            } else {
                                InstabugReporter.setIntegerWithSuffix(actual, "/Min", mBinding.titleText)
                            }
                        }
                    }
                } else {
                    // Clearing only the strike bit keeps the other paint flags and undoes a strike
                    // left by an offer item on a recycled row.
                    mBinding.titleText.paintFlags = mBinding.titleText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    mBinding.durationText.visibility = View.GONE
                    if (it?.phoneCharge?.value != null) {
                        val actual: Int? = it.phoneCharge?.value?.toInt()
                        val actualPrice: Double? = it.phoneCharge?.value
                        val d: Double = actualPrice?.minus(actual!!) ?: 0.0
                        if (d > 0) {
                            InstabugReporter.setDecimalWithSuffix(
                                actualPrice,
                                "/Min",
                                mBinding.titleText
                            )
                        } else {
                            InstabugReporter.setIntegerWithSuffix(actual, "/Min", mBinding.titleText)
                        }
                    }
                }

                // An applied offer turns the shimmer layout on with the iron color background and
                // starts its animation, whether or not the item is exclusive.
                if (it?.isOfferApplied == true) {
                    if (it.tileImage != null && it.tileImage!!.isNotEmpty()) {
                        Glide.with(mBinding.root.context)
                            .load(it.tileImage)
                            .diskCacheStrategy(CacheStrategy.ALL)

                            .placeholder(R.drawable.ic_vector_placeholder_image)
                            .into(mBinding.trailingIcon)
                    } else {
                        Glide.with(mBinding.root.context)
                            .load(R.drawable.ic_vector_placeholder_image)
                            .diskCacheStrategy(CacheStrategy.ALL)
                            .into(mBinding.trailingIcon)
                    }
                    mBinding.shimmerLayout.visibility = View.VISIBLE
                    val colorInt: Int =
                        ContextCompat.getColor(mBinding.root.context, R.color.iron_color)
                    mBinding.shimmerLayout.setBackgroundColor(colorInt)
                    mBinding.shimmerLayout.startShimmer()
                    val mStringBuilder = java.lang.StringBuilder()
                    // First and last name give "First \nLast". When both are null, the builder
                    // stays empty and the badge keeps "Exclusive" for exclusive items, else is cleared.
                    if (it.offerFirstName != null) mStringBuilder.append(it.offerFirstName)
                        .append(" ")
                    // With only a last name, the badge reads "\nLast", so it starts with a line
                    // break.
                    if (it.offerLastName != null) mStringBuilder.append("\n" + it.offerLastName)
                    if (mStringBuilder.toString().isNotEmpty()) {
                        mBinding.badgeText.text = mStringBuilder.toString()
                    } else if (it.isExclusive != true) {
                        mBinding.badgeText.text = ""
                    }
                } else {
                    // The layout stays visible for exclusive items, which turned it on above, but
                    // the animation is stopped in both cases.
                    if (it?.isExclusive != true) mBinding.shimmerLayout.visibility = View.GONE
                    mBinding.shimmerLayout.stopShimmer()
                }
                // With a last name, the three parts go to InstabugReporter.setJoinedText for
                // priceText; otherwise only the first name is set.
                if (it?.lastName != null) {
                    InstabugReporter.setJoinedText(
                        it.firstName, " ", it.lastName,
                        mBinding.priceText
                    )
                } else mBinding.priceText.setText(it?.firstName)
                try {
                    // A non-null astrologer type replaces the rating: the trimmed type is shown in
                    // categoryText and ratingText is hidden.
                    if ( it?.astrologerType != null) {
                            mBinding.ratingText.visibility = View.GONE
                            mBinding.categoryText.visibility = View.VISIBLE
                            mBinding.categoryText.text =
                                it.astrologerType.trim()
                    } else {
                        // The rating text is only filled when a decimal value exists; otherwise
                        // it is cleared while still being made visible.
                        if(it?.astrologerAverageRating!=null && it.astrologerAverageRating!!.valueDecimal!=null) {
                            mBinding.ratingText.text = it.astrologerAverageRating!!.valueDecimal!!.toString()
                        } else {
                            mBinding.ratingText.text = ""
                        }
                        mBinding.ratingText.visibility = View.VISIBLE
                        mBinding.categoryText.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                }
                try {
                    // The URL is the imagePath string resource followed by the profile image
                    // value. The avatar drawable is used while loading and when the load fails,
                    // and the image is cropped to a circle.
                    Glide.with(mBinding.root.context)
                        .load(
                            mBinding.root.context.resources.getString(R.string.imagePath) + it?.profileImage
                        )
                        .circleCrop()
                        .error(R.drawable.ic_avtar)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .placeholder(R.drawable.ic_avtar)
                        .into(mBinding.avatarImage)
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                }
               // Every bind sets the same adapter-wide title from the first item's category name,
               // or "HomeRecommendation" when that is null. A click therefore reports the title of
               // the list's first item, not that of the tapped row.
               this@NewHomeRecommendationAdapter.title =
                mListOfExpo?.get(0)?.categoryName ?: "HomeRecommendation"
                // The listener captures the bound item, and the position is read only at tap time
                // from bindingAdapterPosition, so it follows later inserts or removals in the
                // adapter.
                mBinding.cardView.setOnClickListener { onAstrologerClick(this@NewHomeRecommendationAdapter, this@AstroLogerViewHolder, mAstrologerBriefSummaryResult, it) }
            }
        }
    }

    companion object {
        /** A card's tap, also reached through the shared click dispatcher. */
        fun onAstrologerClick(adapter: NewHomeRecommendationAdapter, holder: AstroLogerViewHolder, mAstrologerBriefSummaryResult: Mainlist, view: View) {
            // The position comes from the holder at call time and may be RecyclerView.NO_POSITION
            // if the row has been removed from the adapter. The filter object and title are the
            // adapter's shared ones.
            adapter.listener.onHomeRecommendationClick(
                holder.bindingAdapterPosition,
                adapter.mFilterFields,
                mAstrologerBriefSummaryResult, adapter.title
            )
        }
    }
}
