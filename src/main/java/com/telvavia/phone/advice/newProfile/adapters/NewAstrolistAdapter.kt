/*
 * Fills a RecyclerView with one card per Mainlist item, showing name, language, experience,
 * currency, per-minute charge with an optional offer price, profile photo, status icon, offer name
 * and rating. onCreateViewHolder inflates the row layout, looks up each child view by id and
 * builds an AstrologerItemBinding by hand. onBindViewHolder passes the item at the position to
 * AstrolistViewHolder.binding, which writes every field. Rows are recycled, so binding resets
 * text, visibility and the strike-through in each branch, and nothing carries over from an earlier
 * item. A tap goes to onClick, which forwards the stored item to the AstrologerClickListener or
 * shows a toast when clicks are disabled.
 */
package com.telvavia.phone.advice.newProfile.adapters

import cache.CacheStrategy
import databinding.AstrologerItemBinding
import app.listeners4.AstrologerClickListener
import inflation.ViewInflater
import android.content.Context
import android.graphics.Paint
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

/**
 * The adapter keeps a reference to myAstrologerList and reads it by index and size on every bind,
 * so RecyclerView only redraws after that list changes if it is told through the usual notify
 * calls.
 */
class NewAstrolistAdapter(var listener: AstrologerClickListener,
                          var myAstrologerList:ArrayList<Mainlist>) : RecyclerView.Adapter<NewAstrolistAdapter.AstrolistViewHolder>(){



        inner class AstrolistViewHolder(var mBinding:AstrologerItemBinding):RecyclerView.ViewHolder
            (mBinding.root), View.OnClickListener{
           // Holds the item last bound to this holder so onClick can pass it to the listener; it
           // is set before the click listener is attached below, so it is initialised by the time
           // a tap arrives.
           private lateinit var mMainlist:Mainlist
            fun binding(mainlist: Mainlist){
                this.mMainlist = mainlist
                val context:Context = mBinding.root.context as Context
                // Regular fonts go on the whole row first, and then the semibold font goes on the
                // two name views, so the second call wins for those views.
                TarotFontsHelper.setFont(mBinding.root,TarotFontsHelper.opensans_regular)
                TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold,mBinding.nameView,mBinding.offerNameView)
                // With a non-empty lastName, the trimmed first and last names are joined by a
                // space; otherwise firstName is shown as it is, untrimmed.
                if (!mainlist.lastName.isNullOrEmpty()) {
                    SharedHelpers.setJoinedText(mainlist.firstName.trim(), " ", mainlist.lastName.trim(), mBinding.nameView)
                } else {
                    mBinding.nameView.text = mainlist.firstName
                }
                // The text is cleared first, so a row without languageDltd shows no language.
                mBinding.languageView.text = ""
                mainlist.languageDltd?.let { it1 ->
                    val language = (it1)
                    mBinding.languageView.text = language
                }
                // Cleared first for the same reason as the language text: a row with a null
                // experienceYear must not keep the previous item's experience.
                mBinding.experienceView.text = ""
                mainlist.experienceYear?.let {
                    // The number is built as the whole years, then a dot and the months only when
                    // months are above zero, so 3 years 11 months gives "3.11" and 3 years 0
                    // months gives "3".
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(mainlist.experienceYear!!.toInt())
                    mainlist.experienceMonth?.let {
                        if (mainlist.experienceMonth!!.toInt() > 0) {
                            stringBuilder.append(".")
                            stringBuilder.append(mainlist.experienceMonth!!.toInt())
                        }
                    }
                    // Only the trailing resource string depends on the year count: exactly 1
                    // selects one suffix and any other value the other, while the leading string
                    // and the number are the same in both.
                    if (it == 1) {
                        val result = context.resources.getString(2132017968)+ " " +
                                stringBuilder + " " + context.resources.getString(2132019653)

                        mBinding.experienceView.text = result

                    } else {
                        val result = context.resources.getString(2132017968) + " " +
                                stringBuilder + " " + context.resources.getString(2132019654)
                        mBinding.experienceView.text = result
                    }
                }
                // phoneCharge must be non-null for every row, because the `!!` throws otherwise;
                // the currency is compared ignoring case, and anything other than USD gets the
                // second drawable.
                if (mainlist.phoneCharge!!.currency.equals("USD", true)){
                    val drawableRes = context.let { ContextCompat.getDrawable(it, 2131232419) }
                    mBinding.currencyImage.setImageDrawable(drawableRes)
                }else{
                    val drawableRes = ContextCompat.getDrawable(mBinding.root.context, 2131232549)
                    mBinding.currencyImage.setImageDrawable(drawableRes)
                }
                // The offer layout appears only when isOfferApplied is true and offerPhoneCharge
                // is non-null; either missing condition falls back to the plain layout, which
                // hides the offer views and clears the strike.
                if (mainlist.isOfferApplied) {
                    mainlist.offerPhoneCharge?.let { offerPhoneCharge ->
                        mBinding.offerPhoneCharge.visibility = View.VISIBLE
                        mBinding.offerLabel.visibility = View.VISIBLE

                        // The tile image is loaded only on offer rows, and a missing or failing
                        // tileImage URL shows the fallback drawable.
                        if (!mainlist.tileImage.isNullOrEmpty()) {
                            Glide.with(mBinding.root.context)
                                .load(mainlist.tileImage).diskCacheStrategy(CacheStrategy.AUTOMATIC)
                                .error(2131232239)
                                .into(mBinding.tileImage)
                        } else {
                            Glide.with(mBinding.root.context)
                                .load(2131232239)
                                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                                .into(mBinding.tileImage)
                        }

                        // toInt truncates, so 12.5 gives 12, and subtracting it leaves the
                        // fractional part that the checks below test.
                        val phoneValue = mainlist.phoneCharge?.value
                        val extractPhone = phoneValue?.toInt()
                        // A charge with a fractional part is passed whole to SharedHelpers.setChargeWithUnit, and a whole
                        // charge is passed as its Int to SharedHelpers.setValueWithUnit. For example, 12.5 has 0.5 left
                        // over and is kept as 12.5, while 12.0 has nothing left over and is passed
                        // as 12. A null charge gives 0.00 here, so the null Int goes down the else
                        // branch.
                        val phone = if (phoneValue != null) phoneValue - extractPhone!! else 0.00
                        val offerPhoneValue = mainlist.offerPhoneCharge?.value
                        val extractOfferPhone = offerPhoneValue?.toInt()
                        val offerPhone = if (offerPhoneValue != null) offerPhoneValue - extractOfferPhone!! else 0.00
                        // The strike-through is added to the view's other paint flags. Rows without
                        // an offer clear only the strike.
                        mBinding.strikePhoneCharge.paintFlags = mBinding.strikePhoneCharge.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        // The regular charge goes into strikePhoneCharge, which is struck through
                        // here, while the discounted value goes into offerPhoneCharge.
                        if (phone > 0.00) {
                            SharedHelpers.setChargeWithUnit(phoneValue, "/Min", mBinding.strikePhoneCharge)
                        } else {
                            SharedHelpers.setValueWithUnit(extractPhone, "/Min", mBinding.strikePhoneCharge)
                        }

                        if (offerPhone > 0.00) {
                            SharedHelpers.setChargeWithUnit(offerPhoneValue, "/Min", mBinding.offerPhoneCharge)
                        } else {
                            SharedHelpers.setValueWithUnit(extractOfferPhone, "/Min", mBinding.offerPhoneCharge)
                        }
                    } ?: run {
                        mBinding.offerLabel.visibility = View.GONE
                        // The `and inv()` mask clears only the strike bit and keeps the other
                        // paint flags; it is needed because a recycled view may still carry the
                        // strike from an earlier offer row.
                        mBinding.strikePhoneCharge.paintFlags = mBinding.strikePhoneCharge.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        mBinding.offerPhoneCharge.visibility = View.GONE
                        // Uses the same whole-versus-fractional rule as the offer branch, so 8.0
                        // is passed as 8 and 8.25 is passed as 8.25; a null charge leaves the
                        // view's text untouched.
                        mainlist.phoneCharge?.value?.let { value ->
                            val extract = value.toInt()
                            val value1 = value - extract
                            if (value1 > 0.00) {
                                SharedHelpers.setChargeWithUnit(value, "/Min", mBinding.strikePhoneCharge)
                            } else {
                                SharedHelpers.setValueWithUnit(extract, "/Min", mBinding.strikePhoneCharge)
                            }
                        }
                    }
                } else {
                    // Identical to the fallback above, so a row without an applied offer looks the
                    // same whether isOfferApplied is false or offerPhoneCharge is null.
                    mBinding.offerLabel.visibility = View.GONE
                    mBinding.strikePhoneCharge.paintFlags = mBinding.strikePhoneCharge.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    mBinding.offerPhoneCharge.visibility = View.GONE
                    mainlist.phoneCharge?.value?.let { value ->
                        val extract = value.toInt()
                        val value1 = value - extract
                        if (value1 > 0.00) {
                            SharedHelpers.setChargeWithUnit(value, "/Min", mBinding.strikePhoneCharge)
                        } else {
                            SharedHelpers.setValueWithUnit(extract, "/Min", mBinding.strikePhoneCharge)
                        }
                    }
                }

                /**==============Image view loading section============**/

                try {
                    // The URL is a resource string prefix with profileImage appended; placeholder
                    // and error show the same drawable, and any exception thrown while building
                    // the request is passed to SharedHelpers.recordException instead of failing
                    // the bind.
                    Glide.with(mBinding.root.context)
                        .load(context.resources.getString(2132017512) + mainlist.profileImage)
                        .circleCrop()
                        .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                        .placeholder(2131233319)
                        .error(2131233319)
                        .into(mBinding.profileImage)
                } catch (e: Exception) {
                    SharedHelpers.recordException(e)
                }
                // Statuses are checked in a fixed priority, each ignoring case: phone Online, chat
                // Online, phone Busy, chat Busy, phone Join Queue, chat Join Queue. For example,
                // phone "Busy" with chat "online" shows the Online icon, because chat Online is
                // tested before phone Busy.
                if (mainlist.phoneStatus.equals("Online", true)) {
                    mBinding.apply {
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233301))
                    }
                } else if (mainlist.chatStatus.equals("Online", true)) {
                    mBinding.apply {
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233301))
                    }
                } else if (mainlist.phoneStatus.equals("Busy", true)) {
                    mBinding.apply {
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233302))
                    }
                } else if (mainlist.chatStatus.equals("Busy", true)) {
                    mBinding.apply {
                        statusImage.visibility = View.VISIBLE
                        statusImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233302))
                    }
                } else if (mainlist.phoneStatus.equals("Join Queue", true)) {
                    mBinding.apply {
                        statusImage.visibility=(View.VISIBLE)
                        statusImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233436))
                    }
                } else if (mainlist.chatStatus.equals("Join Queue", true)) {
                    mBinding.apply {
                        statusImage.visibility=(View.VISIBLE)
                        statusImage.setImageDrawable(ContextCompat.getDrawable(context, 2131233436))
                    }
                } else {
                    // Every branch sets the icon visible, so a row that matches none of the
                    // statuses still shows an icon, the default drawable.
                    mBinding.apply {
                        statusImage.visibility=(View.VISIBLE)
                        statusImage.setImageDrawable(ContextCompat.getDrawable(context, 2131231889))
                    }

                }

                // offerFirstName alone decides whether the offer name view is shown; when
                // offerLastName is also present, the two are joined by a line break, so they show
                // on two lines.
                if (mainlist.offerFirstName != null) {
                    mBinding.offerNameView.visibility = View.VISIBLE
                    if (mainlist.offerLastName != null) {
                        SharedHelpers.setJoinedText(mainlist.offerFirstName, "\n", mainlist.offerLastName, mBinding.offerNameView)
                    } else {
                        mBinding.offerNameView.text = mainlist.offerFirstName
                    }
                } else {
                    mBinding.offerNameView.visibility = View.GONE
                }
                // The rating is shown as the ready-made valueStr text, with no formatting here.
                val rating = mainlist.astrologerAverageRating.valueStr
                mBinding.ratingView.text = rating
                mBinding.apply {
                    // The holder itself is the click handler and is attached on every bind;
                    // repeated binds replace the listener, so they do not stack.
                    cardView.setOnClickListener(this@AstrolistViewHolder)
                }

            }

            // With clicks enabled, the tap is forwarded only when the holder's adapter position
            // lies within 0 until itemCount; with clicks disabled, a toast with a resource message
            // is shown instead and nothing is forwarded.
            override fun onClick(view: View) {
                if (AdviceUtils.isClickEnabled){
                    if (itemCount > 0 && bindingAdapterPosition < itemCount
                        && bindingAdapterPosition >= 0 && listener != null) {
                        listener.onClickAstrologer(position, mMainlist);
                    }
                }else{
                    AppUtils.showToast(mBinding.root.context as Context,mBinding.root.context.resources.getString(2132017296))
                }
            }

        }


        /**
         * Builds the row binding by hand: the layout is inflated into parent without attaching,
         * and each view is found by its id and then passed in the order AstrologerItemBinding's
         * constructor expects.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AstrolistViewHolder {
            val view = ViewInflater.inflate(parent, 2131558946, parent, false)
            // Every bound view must be present in the inflated layout
            fun missingView(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id))
            val profileImage = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131361974) ?: missingView(2131361974)
            val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, 2131362225) ?: missingView(2131362225)
            val currencyImage = ViewBindings.findChildViewById<ImageView>(view, 2131362557) ?: missingView(2131362557)
            val tileImage = ViewBindings.findChildViewById<ImageView>(view, 2131363182) ?: missingView(2131363182)
            // These lookups keep no reference; each one only makes inflation throw through
            // missingView when its view is absent, so a layout mismatch fails here at creation
            // rather than later.
            ViewBindings.findChildViewById<ImageView>(view, 2131363223) ?: missingView(2131363223)
            ViewBindings.findChildViewById<ImageView>(view, 2131363225) ?: missingView(2131363225)
            ViewBindings.findChildViewById<ImageView>(view, 2131363226) ?: missingView(2131363226)
            val statusImage = ViewBindings.findChildViewById<ImageView>(view, 2131363294) ?: missingView(2131363294)
            val offerLabel = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, 2131364216) ?: missingView(2131364216)
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364223) ?: missingView(2131364223)
            val strikePhoneCharge = ViewBindings.findChildViewById<TextView>(view, 2131364661) ?: missingView(2131364661)
            ViewBindings.findChildViewById<ConstraintLayout>(view, 2131364744) ?: missingView(2131364744)
            ViewBindings.findChildViewById<TextView>(view, 2131365648) ?: missingView(2131365648)
            val nameView = ViewBindings.findChildViewById<TextView>(view, 2131366394) ?: missingView(2131366394)
            val offerPhoneCharge = ViewBindings.findChildViewById<TextView>(view, 2131365999) ?: missingView(2131365999)
            val ratingView = ViewBindings.findChildViewById<TextView>(view, 2131366628) ?: missingView(2131366628)
            val offerNameView = ViewBindings.findChildViewById<TextView>(view, 2131366766) ?: missingView(2131366766)
            val experienceView = ViewBindings.findChildViewById<TextView>(view, 2131366767) ?: missingView(2131366767)
            val languageView = ViewBindings.findChildViewById<TextView>(view, 2131366768) ?: missingView(2131366768)
            // The root is cast to LinearLayout, so the row layout's top element must be a
            // LinearLayout or this cast throws.
            val binding = AstrologerItemBinding(view as LinearLayout, profileImage, cardView, currencyImage,
                tileImage, statusImage, offerLabel, strikePhoneCharge, nameView,
                offerPhoneCharge, ratingView, offerNameView, experienceView, languageView)
            return AstrolistViewHolder(binding)
        }

        /**
         * The count comes straight from the backing list, so it is zero and no rows are created
         * when the list is empty.
         */
        override fun getItemCount(): Int {
            return  myAstrologerList.size
        }

        /**
         * Each bind hands the holder the item at that position, and the holder rewrites every
         * view, which is what makes reusing recycled holders work.
         */
        override fun onBindViewHolder(holder: AstrolistViewHolder, position: Int) {
            holder.binding(myAstrologerList[position])
        }


}
