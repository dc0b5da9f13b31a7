/*
 * Shows expired or redeemed express passes in a RecyclerView, one row per
 * UserExpressPassSummaryV2. onCreateViewHolder inflates item_expire_epass, checks that all
 * required children exist and keeps the footer and three text views in an ItemExpireEpassBinding.
 * onBindViewHolder passes the pass at each position to its holder. The holder picks a title and
 * icon from purchasedFrom, then writes the advisor quantity, a grey footer and the short expiry
 * date; no day count is computed here.
 */
package com.telvavia.phone.advice.epass.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemExpireEpassBinding
import app.strings.StringUtils
import app.datetime.MiscUtils
import com.google.android.material.card.MaterialCardView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.models.epass_valid_expire_pass.UserExpressPassSummaryV2
import com.telvavia.phone.advice.utils.AppUtils
import java.util.ArrayList

class ExpireEPassAdapter(private var mEPassList : ArrayList<UserExpressPassSummaryV2>) : RecyclerView.Adapter<ExpireEPassAdapter.ExpireEPassViewHolder>() {

    inner class ExpireEPassViewHolder(private val mBinding : ItemExpireEpassBinding) : RecyclerView.ViewHolder(mBinding.rootLayout) {

        @SuppressLint("SetTextI18n")
        fun binding(mUserExpressPassSummaryV2 : UserExpressPassSummaryV2) {

            mBinding.apply {

                // Branches are tried top to bottom, so the longer "Gifted Redeemed" test must come
                // before the plain "Redeemed" one. Under a substring match, any value containing
                // the first phrase also contains the second and would otherwise get the complete
                // icon.
                when {

                    StringUtils.contains(mUserExpressPassSummaryV2.purchasedFrom,"Gifted Redeemed", false) -> {

                        titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gift,0,0,0)

                        val redeemTextGift = rootLayout.context.getString(R.string.redeemed_by_someone)

                        titleText.text = redeemTextGift
                    }
                    // This branch shares the redeemed text with the gifted case and differs only
                    // in its icon.
                    StringUtils.contains(mUserExpressPassSummaryV2.purchasedFrom,"Redeemed", false) -> {

                        titleText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_complete,0,0,0)

                        val redeemText = rootLayout.context.getString(R.string.redeemed_by_someone)

                        titleText.text = redeemText
                    }
                    else -> {

                        // Any source that matches neither phrase is shown as an expired pass the
                        // user bought, with the expired icon.
                        val purchaseText = rootLayout.context.getString(R.string.expired_purchased_by_you)

                        titleText.text = purchaseText
                        titleText.setCompoundDrawablesWithIntrinsicBounds( R.drawable.ic_expired,0,0,0)
                    }
                }

                // Quantity, footer colour and date are set the same way after every branch, so a
                // recycled row never keeps values from its previous pass.
                countText.text = "${rootLayout.context.getString(R.string.total_advisors)} : ${mUserExpressPassSummaryV2.quantity}"
                val lightGrayColor = ContextCompat.getColor(rootLayout.context, R.color.grey_ebe)
                footerLayout.setBackgroundColor(lightGrayColor)

                // expiryDate may be null; the nullable value goes to AppUtils.formatDateShort as
                // it is.
                dateText.text = AppUtils.formatDateShort(mUserExpressPassSummaryV2.expiryDate?.value)
            }
        }
    }

    override fun getItemCount(): Int {
        return mEPassList.size
    }

    override fun onBindViewHolder(holder: ExpireEPassViewHolder, position: Int) {
        val mEPass = mEPassList[position]
        holder.binding(mEPass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpireEPassViewHolder {
        // The lookup chain below follows the same pattern as the active row but is shorter; views
        // that are only checked for presence are not kept in the binding.
        val view = MiscUtils.inflateLayout(parent, R.layout.item_expire_epass, parent, false)
        // Every required child view must be present; id holds the one being checked for the error message
        var id = 2131362471
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = 2131363198
            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                id = 2131363199
                if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                    id = 2131363200
                    if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                        id = 2131364271
                        if (ViewBindings.findChildViewById<MaterialCardView>(view, id) != null) {
                            id = 2131364711
                            val footerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (footerLayout != null) {
                                id = 2131365380
                                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                    id = 2131365522
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                        id = 2131365735
                                        val dateText = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (dateText != null) {
                                            id = 2131366088
                                            val countText = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (countText != null) {
                                                id = 2131366235
                                                val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (titleText != null) {
                                                    // The cast assumes the layout root is a
                                                    // ConstraintLayout; any other root type throws
                                                    // ClassCastException here.
                                                    val rootLayout = view as ConstraintLayout
                                                    return ExpireEPassViewHolder(ItemExpireEpassBinding(rootLayout, footerLayout, dateText, countText, titleText))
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
        // id names the first child whose lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
