/*
 * Binds a list of AstrologerDetailExpo items to shimmer cards, where each item shows either a
 * placeholder layout or a filled card with name, status dot, price, offer banner, experience,
 * category or rating, and profile image. onBindViewHolder picks the item for the position and
 * hands it to the view holder's binding method. That method writes the views in a fixed order, and
 * later blocks overwrite what earlier ones set for the name, trailing icon, ratingText and shimmer
 * visibility. A tap on a filled card goes through the companion's onAstrologerClick, which passes
 * the position, the adapter's filter fields, its flags and title on to the AstroClickListener.
 */
package com.telvavia.phone.advice.main.adapters

import cache.CacheStrategy
import app.binding.ShimmerCardBinding
import app.listeners4.AstroClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.main.model.homeExpo2.AstrologerDetailExpo
import reporting.CrashReporter

/**
 * isPromo and isTryAndBuy are fixed for the adapter's lifetime. isPromo decides whether
 * durationText or dateText shows, and both flags are sent with every click together with title.
 */
open class ChildHomeAdapter2(
    private val listener: AstroClickListener,
    private var mListOfExpo: ArrayList<AstrologerDetailExpo>?,
    private var title: String?,
    private val isPromo:Boolean=false,
    private val isTryAndBuy:Boolean=false
) : RecyclerView.Adapter<ChildHomeAdapter2.AstroLogerViewHolder>() {

    /**
     * Only onAstrologerClick reads this, so the object is created on the first tap and the same
     * instance is passed with every later tap from this adapter.
     */
    private val mFilterFields: FilterFieldsForAstroList by lazy { FilterFieldsForAstroList() }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created or bound.
        return mListOfExpo?.size ?: 0
    }

    override fun onBindViewHolder(holder: AstroLogerViewHolder, position: Int) {
        // A position past the end yields null, and binding null leaves the recycled card exactly
        // as it was.
        val astrologerBriefSummaryResult = mListOfExpo?.let { it ->
            if (position < it.size) it[position] else null
        }

       holder.binding(mAstrologerBriefSummaryResult=astrologerBriefSummaryResult)
    }

    inner class AstroLogerViewHolder(private var mBinding: ShimmerCardBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Writes the card for one item. Cards are recycled, so any view a branch does not write
         * keeps the previous item's value.
         */
        fun binding(
            mAstrologerBriefSummaryResult: AstrologerDetailExpo?
        ) {
            // With a null item no view is touched.
            if (mAstrologerBriefSummaryResult != null) {
                // Default items get the placeholder contentLayout instead of the card, as the else
                // branch at the end shows.
                if (!mAstrologerBriefSummaryResult.isDefaultItem) {
                    mBinding.contentLayout.visibility = View.GONE
                    mBinding.cardView.visibility = View.VISIBLE

                    // With a login id of 0 only the avatar is set, and the click listener of a
                    // recycled card is cleared.
                    if (mAstrologerBriefSummaryResult.astrologerLoginId != 0) {
                        // This text is replaced by the category-setting block further down, which
                        // shows firstName alone when lastName is null.
                        mBinding.priceText.text =
                            mAstrologerBriefSummaryResult.firstName + " " + mAstrologerBriefSummaryResult.lastName

                        // The checks run in order: Online on either channel wins, then Offline on
                        // both, then Busy on either, then Join Queue on either, and anything else,
                        // including null statuses, gets the offline dot. For example, phone
                        // "Offline" with chat "Busy" fails the first two checks and gets the busy
                        // dot.
                        if (mAstrologerBriefSummaryResult.phoneStatus.equals(
                                "Online",
                                true
                            ) || mAstrologerBriefSummaryResult.chatStatus.equals(
                                "Online",
                                true
                            )
                        ) {
                            mBinding.secondaryIcon.setImageResource(R.drawable.dot_astro_status_online)
                        } else if (mAstrologerBriefSummaryResult.phoneStatus.equals(
                                "Offline",
                                true
                            ) && mAstrologerBriefSummaryResult.chatStatus.equals(
                                "Offline",
                                true
                            )
                        ) {
                            mBinding.secondaryIcon.setImageResource(R.drawable.dot_astro_status_offline)
                        } else if (mAstrologerBriefSummaryResult.phoneStatus.equals(
                                "Busy",
                                true
                            ) || mAstrologerBriefSummaryResult.chatStatus.equals(
                                "Busy",
                                true
                            )
                        ) {
                            mBinding.secondaryIcon.setImageResource(R.drawable.ic_dot_busy)
                        } else if (mAstrologerBriefSummaryResult.phoneStatus.equals(
                                "Join Queue",
                                true
                            ) || mAstrologerBriefSummaryResult.chatStatus.equals(
                                "Join Queue",
                                true
                            )
                        ) {
                            mBinding.secondaryIcon.setImageResource(R.drawable.ic_dot_joinq)
                        } else {
                            mBinding.secondaryIcon.setImageResource(R.drawable.dot_astro_status_offline)
                        }

                        // The trailing icon uses tileImage when present, with the exclusive
                        // drawable as both fallback and error image. The shimmer visibility set
                        // here lasts only when an offer is applied, because the offer block below
                        // hides shimmerLayout otherwise. "Exclusive" stays in ratingText unless
                        // offer names replace it.
                        if (mAstrologerBriefSummaryResult.isExclusive) {
                            if (!mAstrologerBriefSummaryResult.tileImage.isNullOrEmpty()) {
                                Glide.with(mBinding.root.context)
                                    .load(mAstrologerBriefSummaryResult.tileImage)
                                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                                    .error(R.drawable.exclusive_astro2)
                                    .into(mBinding.trailingIcon)
                            } else {
                                Glide.with(mBinding.root.context)
                                    .load(R.drawable.exclusive_astro2)
                                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                                    .into(mBinding.trailingIcon)
                            }
                            mBinding.shimmerLayout.visibility = View.VISIBLE
                            mBinding.ratingText.text="Exclusive"
                        } else {
                            mBinding.shimmerLayout.visibility = View.GONE
                        }

                        //Currency icon: rupee for INR, dollar otherwise
                        if (mAstrologerBriefSummaryResult.phoneCharge?.currency.equals(
                                "INR",
                                true
                            )
                        ) {
                            mBinding.leadingIcon.setImageResource(R.drawable.ic_rupees_rupees_indian)
                        } else {
                            mBinding.leadingIcon.setImageResource(R.drawable.ic_dollar)
                        }
                        // When languageDltd is null, authorText keeps whatever text the view
                        // already had.
                        if (mAstrologerBriefSummaryResult.languageDltd!=null) {
                            mBinding.authorText.text= mAstrologerBriefSummaryResult.languageDltd
                        }

                        try {
                            // Years take precedence. Months are used only when years is not
                            // positive, and when neither is positive subtitleText is left
                            // unchanged. Example: 0 years and 5 months gives "Exp: 5 Months", and
                            // 1 year gives "Exp: 1 Year".
                            if (mAstrologerBriefSummaryResult.experienceYear > 0) {
                                if (mAstrologerBriefSummaryResult.experienceYear == 1) {
                                    mBinding.subtitleText.text = "Exp: "+mAstrologerBriefSummaryResult.experienceYear.toString() + " Year"
                                } else {
                                    mBinding.subtitleText.text = "Exp: "+mAstrologerBriefSummaryResult.experienceYear.toString() + " Years"
                                }
                            } else if (mAstrologerBriefSummaryResult.experienceMonth > 0) {
                                if (mAstrologerBriefSummaryResult.experienceMonth == 1) {
                                    mBinding.subtitleText.text = "Exp: "+mAstrologerBriefSummaryResult.experienceMonth.toString() + " Month"
                                } else {
                                    mBinding.subtitleText.text = "Exp: "+mAstrologerBriefSummaryResult.experienceMonth.toString() + " Months"
                                }
                            }
                        } catch (e: Exception) {
                            CrashReporter.get().report(e)
                        }

                        // Prices show their decimals only when they have a fractional part
                        if (mAstrologerBriefSummaryResult.isOfferApplied) {
                            // The offer layout needs offerPhoneCharge. Without it the card shows
                            // the plain price, as a card without an offer does.
                            if (mAstrologerBriefSummaryResult.offerPhoneCharge!=null){
                                mBinding.durationText.visibility= View.VISIBLE
                                // toInt truncates toward zero, so decimal minus value is the
                                // fractional part. 12.5 gives 12 and 0.5, shown as "12.5/Min",
                                // while 15.0 gives 15 and 0.0, shown as "15/Min". Both values come
                                // from the same field, so value is non-null whenever decimal is,
                                // and the !! is only reached then.
                                val value:Int?=
                                    mAstrologerBriefSummaryResult.phoneCharge?.value?.toInt()
                                val decimal:Double?=
                                    mAstrologerBriefSummaryResult.phoneCharge?.value
                                val decimalPart= decimal?.minus(value!!) ?: 0.0
                                val valueOffer:Int?=
                                    mAstrologerBriefSummaryResult.offerPhoneCharge?.value?.toInt()
                                val decimalOffer:Double?=
                                    mAstrologerBriefSummaryResult.offerPhoneCharge?.value
                                val decimalPartOffer= decimalOffer?.minus(valueOffer!!) ?: 0.0
                                // 16 is Paint.STRIKE_THRU_TEXT_FLAG, which strikes through the
                                // regular price next to the offer price. It is added to the other
                                // paint flags.
                                mBinding.titleText.paintFlags=mBinding.titleText.paintFlags or 16
                                if (decimalPart>0){
                                    mBinding.titleText.text =
                                        decimal.toString() + "/Min"
                                }else if (value!=null){
                                    mBinding.titleText.text =
                                        value.toString() + "/Min"
                                }else{
                                    // This branch is reached when phoneCharge or its value is
                                    // null. Then decimalPart falls back to 0.0 and value is null,
                                    // so the regular price is blanked.
                                    mBinding.titleText.text = ""
                                }

                                // The offer price follows the same whole-or-decimal rule as the
                                // regular price.
                                if (decimalPartOffer>0){
                                    mBinding.durationText.text =
                                        decimalOffer.toString() + "/Min"
                                }else{
                                    mBinding.durationText.text =
                                        valueOffer.toString() + "/Min"
                                }
                            }else{
                                // The strike-through flag is cleared so a recycled view that
                                // showed an offer loses it.
                                mBinding.titleText.paintFlags= mBinding.titleText.paintFlags and 16.inv()
                                mBinding.durationText.visibility=View.GONE
                                // With no phone price, titleText keeps its previous text.
                                if (mAstrologerBriefSummaryResult.phoneCharge?.value!=null){
                                    val value:Int?=
                                        mAstrologerBriefSummaryResult.phoneCharge?.value?.toInt()
                                    val decimal:Double?=
                                        mAstrologerBriefSummaryResult.phoneCharge?.value
                                    val decimalPart= decimal?.minus(value!!) ?: 0.0

                                    if (decimalPart>0){
                                        mBinding.titleText.text =
                                            decimal.toString() + "/Min"
                                    }else{
                                        mBinding.titleText.text =
                                            value.toString() + "/Min"
                                    }

                                }

                            }


                        } else {
                            // This is the same strike-through clearing and plain-price rule as the
                            // case above with no offer price.
                            mBinding.titleText.paintFlags= mBinding.titleText.paintFlags and 16.inv()
                            mBinding.durationText.visibility=View.GONE
                            if (mAstrologerBriefSummaryResult.phoneCharge?.value!=null){
                                val value:Int?=
                                    mAstrologerBriefSummaryResult.phoneCharge?.value?.toInt()
                                val decimal:Double?=
                                    mAstrologerBriefSummaryResult.phoneCharge?.value
                                val decimalPart= decimal?.minus(value!!) ?: 0.0

                                if (decimalPart>0){
                                    mBinding.titleText.text =
                                        decimal.toString() + "/Min"
                                }else{
                                    mBinding.titleText.text =
                                        value.toString() + "/Min"
                                }

                            }

                        }


                        //For Dynamic Offers
                        if (mAstrologerBriefSummaryResult.isOfferApplied){
                            // This second trailing-icon load, for offer cards, replaces any image
                            // loaded above for exclusive cards.
                            if (!mAstrologerBriefSummaryResult.tileImage.isNullOrEmpty()) {
                                Glide.with(mBinding.root.context)
                                    .load(mAstrologerBriefSummaryResult.tileImage)
                                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                                    .error(R.drawable.exclusive_astro2)
                                    .into(mBinding.trailingIcon)
                            } else {
                                Glide.with(mBinding.root.context)
                                    .load(R.drawable.exclusive_astro2)
                                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                                    .into(mBinding.trailingIcon)
                            }
                            mBinding.shimmerLayout.visibility = View.VISIBLE
                            mBinding.shimmerLayout.setBackgroundColor(
                                ContextCompat.getColor(mBinding.root.context, R.color.white40)
                            )
                            // The shimmer animation runs only while an offer is shown. The else
                            // branch stops it so a recycled card does not keep animating.
                            mBinding.shimmerLayout.startShimmer()
                            val offer=StringBuilder()
                            // Each "&"-separated part of offerName is put on its own line,
                            // followed by a newline. For example, "Flat 50%&First call" becomes
                            // two lines. A null offerName leaves the builder empty, and then
                            // ratingText is not changed.
                            val array=
                                mAstrologerBriefSummaryResult.offerName?.split("&")
                            val size=array?.size
                            for (index in 0 until (size ?: 0)){
                                offer.append(array!![index]).append("\n")
                            }
                            if (offer.isNotEmpty()){
                                mBinding.ratingText.text= offer.toString()
                            }



                        }else{
                            mBinding.shimmerLayout.visibility = View.GONE
                            // stop shimmer effect
                            mBinding.shimmerLayout.stopShimmer()
                        }



                        //Category Setting
                        if (mAstrologerBriefSummaryResult.lastName != null) {
                            // This replaces the name written earlier. A null lastName shows
                            // firstName alone instead of appending the text "null".
                            mBinding.priceText.text = mAstrologerBriefSummaryResult.firstName +
                                 " " + mAstrologerBriefSummaryResult.lastName

                        } else {
                            mBinding.priceText.text = mAstrologerBriefSummaryResult.firstName
                        }
                        try {
                            // Cards without an astrologerType show averageRating in countText.
                            // Otherwise the trimmed type goes into categoryText and the rating is
                            // hidden.
                            if (mAstrologerBriefSummaryResult.astrologerType.isNullOrEmpty()) {
                                mBinding.countText.text =
                                    "" + mAstrologerBriefSummaryResult.averageRating
                                mBinding.countText.visibility = View.VISIBLE
                                mBinding.categoryText.visibility = View.GONE
                            } else {
                                mBinding.countText.visibility = View.GONE
                                mBinding.categoryText.visibility = View.VISIBLE
                                mBinding.categoryText.text =
                                    mAstrologerBriefSummaryResult.astrologerType.toString()
                                        .trim().toString()

                            }
                        }catch (e:Exception){
                            CrashReporter.get().report(e)
                        }

                        try {
                            // The image URL is the m_ia_url string resource followed by
                            // profileImage. ic_profile shows while loading and when the load
                            // fails.
                            Glide.with(mBinding.root.context)
                                .load(mBinding.root.context.resources.getString(R.string.m_ia_url) + mAstrologerBriefSummaryResult.profileImage)
                                .centerCrop()
                                .placeholder(R.drawable.ic_profile)
                                .diskCacheStrategy(CacheStrategy.DEFAULT)
                                .error(R.drawable.ic_profile)
                                .into(mBinding.avatarImage)
                        } catch (e: Exception) {
                            CrashReporter.get().report(e)
                        }

                        // The lambda captures this item, so a tap reports the item the card was
                        // last bound to.
                        mBinding.cardView.setOnClickListener { onAstrologerClick(this@ChildHomeAdapter2, this@AstroLogerViewHolder, mAstrologerBriefSummaryResult, it) }
                    } else {
                        mBinding.cardView.setOnClickListener(null)
                        mBinding.avatarImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                mBinding.root.context, R.drawable.ic_profile
                            )
                        )
                    }

                    // This runs after the price block. Promo cards swap durationText for
                    // dateText; other cards show it only with an offer price.
                    if (isPromo){
                        mBinding.durationText.visibility=View.GONE
                        mBinding.dateText.visibility = View.VISIBLE
                    }else{
                        mBinding.dateText.visibility = View.GONE
                        // This repeats the conditions under which the price block showed
                        // durationText. It also hides a durationText left visible by a recycled
                        // card when the login id is 0 and the price block was skipped.
                        mBinding.durationText.visibility = if (mAstrologerBriefSummaryResult.astrologerLoginId != 0 && mAstrologerBriefSummaryResult.isOfferApplied && mAstrologerBriefSummaryResult.offerPhoneCharge!=null) View.VISIBLE else View.GONE
                    }



                } else {
                    // Default items show only contentLayout. The card's views keep their old
                    // contents but stay hidden.
                    mBinding.contentLayout.visibility = View.VISIBLE
                    mBinding.cardView.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AstroLogerViewHolder {
        val binding =
            ShimmerCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AstroLogerViewHolder(binding)
    }

    companion object {
        /** A card's tap, also reached through the shared click dispatcher. */
        fun onAstrologerClick(adapter: ChildHomeAdapter2, holder: AstroLogerViewHolder, mAstrologerBriefSummaryResult: AstrologerDetailExpo, view: View) {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION if the card is tapped while
            // its item is being removed or changed.
            adapter.listener.onClickAstro(
                holder.bindingAdapterPosition,
                adapter.mFilterFields,
                mAstrologerBriefSummaryResult,
                adapter.isPromo,
                adapter.isTryAndBuy,adapter.title
            )
        }
    }
}
