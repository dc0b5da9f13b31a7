/*
 * Shows a RecyclerView list of astrologer tiles built from Mainlist items. ListAdapter compares
 * each new list with DiffCallBack, so only rows that changed are bound again. onCreateViewHolder
 * inflates FreeFiveItemBinding, and onBindViewHolder passes the item to the holder's binding
 * method. That method fills in the name, status icon, currency icon, language, experience, prices,
 * offer text, rating or type, both pictures and the promo toggle. A tap on a row with a real id
 * goes through the companion onAstrologerClick to the listener, along with the row's current
 * position, the adapter's one FilterFieldsForAstroList and the item.
 */
package com.telvavia.phone.advice.main.adapters

import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.binding.FreeFiveItemBinding

import reporting.CrashReporter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.main.ui.callback.FreeAstroClickListener

/**
 * Takes the listener that receives row taps. The rows come from ListAdapter's submitList, which
 * runs the DiffCallBack comparison off the main thread before it updates the list.
 */
class FreeFiveAstroAdapter(private val listener: FreeAstroClickListener):ListAdapter<Mainlist, FreeFiveAstroAdapter.FreeFiveViewHolder>(
    DiffCallBack()
) {

    /**
     * Built on first use and then reused, so every tap from every row passes the listener this
     * same instance.
     */
    private val mFilterFields: FilterFieldsForAstroList by lazy { FilterFieldsForAstroList() }

    /**
     * Gets the item for this position from the current list. The result is declared nullable here,
     * so a null entry binds nothing and the holder keeps its old views.
     */
    override fun onBindViewHolder(holder: FreeFiveViewHolder, position: Int) {
        val mModel: Mainlist? = getItem(position)
        mModel?.let { holder.binding(it) }
    }

    /**
     * Inflates one tile without attaching it, because RecyclerView attaches holder views itself.
     * viewType is ignored since every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeFiveViewHolder {
        val mBinding=FreeFiveItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FreeFiveViewHolder(mBinding)
    }


    /**
     * Inner so that the click lambda can reach the enclosing adapter as this@FreeFiveAstroAdapter
     * and pass it on.
     */
    inner class FreeFiveViewHolder(var mBinding: FreeFiveItemBinding) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Hides the shimmer placeholder, shows the tile and fills it from one Mainlist.
         * SetTextI18n is suppressed because the name, experience and price texts are joined
         * together in code.
         */
        @SuppressLint("SetTextI18n")
        fun binding(mMainList: Mainlist) {

            mBinding.apply {
                viewShimmerItem.visibility = View.GONE
                constraintLayoutFreeItem.visibility = View.VISIBLE

                // A row with login id 0 shows only the default picture. Name, status and click
                // listener are cleared for it and set only for real ids.
                if (mMainList.astrologerLoginId==0){
                    astroNameTV.text = ""
                    freeAstroChatCallStatus.setImageDrawable(null)
                    constraintLayoutFreeItem.setOnClickListener(null)
                    freeProfilePic.setImageDrawable(
                        ContextCompat.getDrawable(
                            root.context,
                            R.drawable.defaultprofile
                        )
                    )
                }else {

                    // Written here and again further down, where a null lastName shows the first
                    // name alone.
                    astroNameTV.text = mMainList.firstName + " " + mMainList.lastName

                    // The status is checked case-insensitively, with phone and chat tested
                    // together, in a fixed order: Online, then Offline, then Busy, then Join
                    // Queue. For example, phone Busy with chat Online shows the online icon. A
                    // status that matches none of these, including null, falls through to the
                    // offline icon.
                    if(mMainList.phoneStatus.equals("Online",true) ||
                        mMainList.chatStatus.equals("Online",true)
                    ){
                        freeAstroChatCallStatus.setImageResource(R.drawable.call_status_online)
                    }else if(mMainList.phoneStatus.equals("Offline",true)||
                        mMainList.chatStatus.equals("Offline",true)
                    ){
                        freeAstroChatCallStatus.setImageResource(R.drawable.call_status_offline)
                    }else if(mMainList.phoneStatus.equals("Busy",true)||
                        mMainList.chatStatus.equals("Busy",true)
                    ){
                        freeAstroChatCallStatus.setImageResource(R.drawable.call_status_busy)
                    }else if(mMainList.phoneStatus.equals("Join Queue",true)||
                        mMainList.chatStatus.equals("Join Queue",true)
                    ){
                        freeAstroChatCallStatus.setImageResource(R.drawable.call_status_joinnow)
                    }else{
                        freeAstroChatCallStatus.setImageResource(R.drawable.call_status_offline)
                    }

                    // wait free
                    freeItemWaitFree.visibility = View.VISIBLE
                    // This is the default bottom text. It is replaced further down only when an
                    // offer is applied and an offer name exists.
                    root.context.getString(R.string.login_to_avail_offer).also {
                        freeTxtBottom.text = it
                    }

                    // A null phoneCharge or currency makes this check false, so the dollar symbol
                    // is shown.
                    if (mMainList.phoneCharge?.currency.equals("INR",true)){
                        rupeesIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.inr_rupee_symbol))
                    }else{
                        rupeesIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.dollar_symbol))
                    }

                    if (mMainList.languageDltd!=null){
                        freeLangTxt.text = mMainList.languageDltd
                    }
                    // Any exception is sent to CrashReporter and the rest of the binding still
                    // runs.
                    try {
                        // Years take priority over months, and the singular word is used only for
                        // exactly 1. For example, experienceYear 0 with experienceMonth 5 gives
                        // "Exp: 5 Months". If both are null or 0, this text is not written.
                        if (mMainList.experienceYear!=null && mMainList.experienceYear>0){
                            if (mMainList.experienceYear==1){
                                freeExperTxt.text = "Exp: "+mMainList.experienceYear+" Year"
                            }else{
                                freeExperTxt.text = "Exp: "+mMainList.experienceYear+" Years"
                            }
                        }else if (mMainList.experienceMonth!=null && mMainList.experienceMonth>0){

                            if (mMainList.experienceMonth==1){
                                freeExperTxt.text = "Exp: "+mMainList.experienceMonth+" Month"
                            }else{
                                freeExperTxt.text = "Exp: "+mMainList.experienceMonth+" Months"
                            }
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().logException(e)
                    }
                    //offer
                    if (mMainList.isOfferApplied){

                        if(mMainList.offerPhoneCharge!=null){

                            // A null or empty tileImage loads the bundled default image directly.
                            // A URL that fails to load falls back to the same image through
                            // error(). The disk cache is off on every path.
                            if (!mMainList.tileImage.isNullOrEmpty()) {
                                Glide.with(root.context)
                                    .load(mMainList.tileImage)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.drawable.astrologerdefaultimage)
                                    .into(astroImage)
                            } else {
                                Glide.with(root.context)
                                    .load(R.drawable.astrologerdefaultimage)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(astroImage)
                            }

                            // Tints the wait-free banner and starts its shimmer. The same steps
                            // run again below for every row with an applied offer.
                            freeItemWaitFree.visibility = View.VISIBLE
                            val mNormalPrice = ContextCompat.getColor(root.context, R.color.free_item_wait_free)
                            freeItemWaitFree.setBackgroundColor(mNormalPrice)
                            freeItemWaitFree.startShimmer()

                            val mAvailable=mMainList.phoneCharge?.value

                            val mOfferAvailable=mMainList.phoneCharge?.value?.let {value->
                                mAvailable?.minus(value) } ?: 0.0

                            val mOffer=mMainList.offerPhoneCharge?.value

                            val mOfferPrice=mMainList.offerPhoneCharge?.value?.let {value->
                                mOffer?.minus(value) } ?: 0.0

                            // The strike-through flag is ORed onto the existing flags so that
                            // other paint flags are kept.
                            normalPrice.paintFlags=normalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            if (mOfferAvailable>0){
                                normalPrice.text = "${mMainList.phoneCharge?.value}/Min"
                            }else{
                                // A null phone charge value gives an empty text.
                                normalPrice.text = mMainList.phoneCharge?.value?.let { "$it/Min" } ?: ""
                            }

                            if (mOfferPrice>0){
                                offerPrice.text = "$mOffer/Min"
                            }else{
                                offerPrice.text = "$mOffer/Min"
                            }

                        }else{

                            if (!mMainList.tileImage.isNullOrEmpty()) {
                                Glide.with(root.context)
                                    .load(mMainList.tileImage)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.drawable.astrologerdefaultimage)
                                    .into(astroImage)
                            } else {
                                Glide.with(root.context)
                                    .load(R.drawable.astrologerdefaultimage)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(astroImage)
                            }

                            normalPrice.paintFlags=normalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            // The normal price is written only when the phone charge has a value.
                            if (mMainList.phoneCharge?.value!=null){
                                val mAvailable1=mMainList.phoneCharge?.value

                                val mOffer1=mMainList.phoneCharge?.value?.let {value->
                                    mAvailable1?.minus(value) } ?: 0.0
                                if (mOffer1>0){
                                    normalPrice.text = "${mMainList.phoneCharge?.value}/Min"
                                }else{
                                    normalPrice.text = "${mMainList.phoneCharge?.value}/Min"
                                }
                            }
                        }
                    }else{

                        if (!mMainList.tileImage.isNullOrEmpty()) {
                            Glide.with(root.context)
                                .load(mMainList.tileImage)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .error(R.drawable.astrologerdefaultimage)
                                .into(astroImage)
                        } else {
                            Glide.with(root.context)
                                .load(R.drawable.astrologerdefaultimage)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(astroImage)
                        }

                        normalPrice.paintFlags=normalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        if (mMainList.phoneCharge?.value!=null){
                            val mAvailable1=mMainList.phoneCharge?.value

                            val mOffer1=mMainList.phoneCharge?.value?.let {value->
                                mAvailable1?.minus(value) } ?: 0.0

                            if (mOffer1>0){
                                normalPrice.text = "${mMainList.phoneCharge?.value}/Min"
                            }else{
                                normalPrice.text = "${mMainList.phoneCharge?.value}/Min"
                            }
                        }
                    }

                    // Builds the offer name over two lines: the first name and a space, then a
                    // newline and the last name. For example, first "Free" and last "Chat" gives
                    // "Free \nChat". If both are null the builder stays empty, and the login text
                    // set earlier stays in place.
                    if (mMainList.isOfferApplied){

                        freeItemWaitFree.visibility = View.VISIBLE
                        val mNormalPrice = ContextCompat.getColor(root.context, R.color.free_item_wait_free)
                        freeItemWaitFree.setBackgroundColor(mNormalPrice)
                        freeItemWaitFree.startShimmer()

                        val offerText=StringBuilder()
                        if (mMainList.offerFirstName!=null){
                            offerText.append(mMainList.offerFirstName).append(" ")
                        }
                        if (mMainList.offerLastName!=null){
                            offerText.append("\n"+ mMainList.offerLastName)
                        }
                        if (offerText.toString().isNotEmpty()){
                            "$offerText".also {
                                freeTxtBottom.text = it
                            }
                        }

                    }


                    // Replaces the name set above. When lastName is null, only firstName is shown.
                    if (mMainList.lastName!=null){
                        astroNameTV.text = mMainList.firstName + " " + mMainList.lastName
                    }else{
                        astroNameTV.text = mMainList.firstName
                    }


                    try {
                        // A non-empty astrologerType hides the numeric rating and shows the
                        // trimmed type label in its place. Otherwise the rating view is shown, and
                        // a null averageRating leaves that view's text unchanged.
                        if (mMainList.astrologerType!=null && mMainList.astrologerType.isNotEmpty()){

                            freeRatingTxt.visibility = View.GONE
                            freeRatingTV.visibility = View.VISIBLE
                            mMainList.astrologerType.trim().also {
                                freeRatingTV.text = it
                            }
                        }else{
                            if (mMainList.averageRating!=null){
                                freeRatingTxt.text = ""+mMainList.averageRating
                            }
                            freeRatingTxt.visibility = View.VISIBLE
                            freeRatingTV.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().logException(e)
                    }

                    // profile pic
                    try
                    {
                        // The URL is the profile_url string resource followed by profileImage. The
                        // default profile picture shows while the image loads and if it fails, and
                        // nothing is saved to the disk cache.
                        Glide.with(root.context)
                            .load(root.context.resources.getString(R.string.profile_url) + mMainList.profileImage)
                            .centerCrop()
                            .placeholder(R.drawable.defaultprofile)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(R.drawable.defaultprofile)
                            .into(freeProfilePic)
                    }
                    catch (e: Exception)
                    {
                        CrashReporter.getInstance().logException(e)
                    }
                    // The tap goes through the companion function, with this adapter and holder,
                    // instead of calling the listener directly.
                    constraintLayoutFreeItem.setOnClickListener { onAstrologerClick(this@FreeFiveAstroAdapter, this@FreeFiveViewHolder, mMainList, it) }
                }

                // Runs for every row, including login id 0. An active promo hides the offer price
                // and shows promoRv. Otherwise offerPrice is shown only for a real id with an
                // applied offer and a non-null offer charge, which is the same branch that filled
                // it in.
                mMainList.isPromoActive().run {
                    if (this) {
                        offerPrice.visibility = View.GONE
                        promoRv.visibility = View.VISIBLE
                    } else {
                        promoRv.visibility = View.GONE
                        offerPrice.visibility = if (mMainList.astrologerLoginId != 0 && mMainList.isOfferApplied && mMainList.offerPhoneCharge != null) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * Two rows count as the same item when their astrologerLoginId matches, so all rows with id 0
     * match one another. Their content counts as unchanged when Mainlist's equals holds, and the
     * DiffUtilEquals lint is suppressed for that check.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Mainlist>() {
        override fun areItemsTheSame(oldItem: Mainlist, newItem: Mainlist): Boolean {
            return oldItem.astrologerLoginId == newItem.astrologerLoginId
        }
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Mainlist, newItem: Mainlist): Boolean {
            return oldItem == newItem
        }

    }

    companion object {
        /** A row's tap, also reached through the shared click dispatcher. */
        fun onAstrologerClick(adapter: FreeFiveAstroAdapter, holder: FreeFiveViewHolder, mMainList: Mainlist, view: View) {
            // bindingAdapterPosition is read when the tap happens, so it reflects any moves since
            // the row was bound. It can be RecyclerView.NO_POSITION while the row is being
            // removed.
            adapter.listener.onFreeClick(holder.bindingAdapterPosition, adapter.mFilterFields, mMainList)
        }
    }
}
