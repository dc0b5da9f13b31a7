/*
 * Lists card benefits as HTML-formatted descriptions, one row per NewFAQBenefiltsSummary from the
 * list passed in. onCreateViewHolder inflates item_epass_card_benefit, checks for an image and a
 * description view, and keeps only the description in the binding. onBindViewHolder feeds each
 * item to its holder, which renders the HTML into that description view.
 */
package com.telvavia.phone.advice.epass.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemEpassCardBenefitBinding
import app.datetime.MiscUtils
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.models.epass_card_deal.NewFAQBenefiltsSummary
import java.util.ArrayList

class EPassCardBenifitsAdapter(private val mNewFAQBenefiltsList: ArrayList<NewFAQBenefiltsSummary>)  : RecyclerView.Adapter<EPassCardBenifitsAdapter.EPassCardBenifitsViewHolder>() {

    inner class EPassCardBenifitsViewHolder(private val mBinding : ItemEpassCardBenefitBinding) : RecyclerView.ViewHolder(mBinding.rootLayout) {

        fun binding(mNewFAQBenefiltsSummary : NewFAQBenefiltsSummary) {

            mBinding.apply {

                // A null description clears descriptionText.
                if (mNewFAQBenefiltsSummary.description !=null)
                    // Compact mode separates block elements with a single line break, so each
                    // benefit stays tight. Setting null in the other branch keeps a recycled row
                    // from showing the previous item's text.
                    descriptionText.text = HtmlCompat.fromHtml(mNewFAQBenefiltsSummary.description!!, HtmlCompat.FROM_HTML_MODE_COMPACT)
                else
                    descriptionText.text = null
            }
        }
    }

    override fun getItemCount(): Int {
        return mNewFAQBenefiltsList.size
    }

    override fun onBindViewHolder(holder: EPassCardBenifitsViewHolder, position: Int) {
        val mNewFAQBenefiltsSummary = mNewFAQBenefiltsList[position]
        holder.binding(mNewFAQBenefiltsSummary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EPassCardBenifitsViewHolder {
        val view = MiscUtils.inflateLayout(parent, R.layout.item_epass_card_benefit, parent, false)
        // Every required child view must be present; id holds the one being checked for the error message
        var id = 2131363220
        // The image is only checked for presence; it is left out of the binding and never changed
        // by this adapter.
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = 2131366284
            val descriptionText = ViewBindings.findChildViewById<TextView>(view, id)
            if (descriptionText != null) {
                val rootLayout = view as ConstraintLayout
                return EPassCardBenifitsViewHolder(ItemEpassCardBenefitBinding(rootLayout, descriptionText))
            }
        }
        // id still holds the lookup that failed, so the message names the missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
