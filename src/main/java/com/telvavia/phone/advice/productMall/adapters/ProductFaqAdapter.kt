/*
 * Shows a nullable list of ListProductFAQResponseItem as question and answer rows. A null list
 * gives no rows, and a null question or answer shows as empty text. The detailPage flag controls
 * only the dividers between rows.
 */
package com.telvavia.phone.advice.productMall.adapters

import app.binding.ProductFaqItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.productMall.apiCalls.productFaq.ListProductFAQResponseItem

internal class ProductFaqAdapter(
    private val mContext: Context,
    private val faqItem: List<ListProductFAQResponseItem>?,
    private var detailPage: Boolean
) : RecyclerView.Adapter<ProductFaqAdapter.ProductFaqViewHolder>() {

    inner class ProductFaqViewHolder(var mBinding: ProductFaqItemBinding) :
        RecyclerView.ViewHolder(mBinding.rootLayout)

    /**
     * Each position is its own view type, so holders are recycled only per position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return faqItem?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProductFaqViewHolder, position: Int) {

        holder.mBinding.questionText.text = faqItem?.get(holder.bindingAdapterPosition)?.question ?: ""
        holder.mBinding.answerText.text = faqItem?.get(holder.bindingAdapterPosition)?.answer ?: ""
        // On a detail page every divider is hidden. Otherwise every row except the last shows one;
        // for example, with three items, positions 0 and 1 show it and position 2 hides it.
        if (detailPage) {
            holder.mBinding.divider.visibility = View.GONE
        } else {
            if (holder.bindingAdapterPosition == (faqItem?.size ?: 0) - 1) {
                holder.mBinding.divider.visibility = View.GONE
            } else {
                holder.mBinding.divider.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ProductFaqViewHolder {
        // Inflates product_faq_item with mContext's inflater, without attaching it to the parent,
        // and then binds it.
        return ProductFaqViewHolder(
            ProductFaqItemBinding.bind(
                LayoutInflater.from(mContext).inflate(
                    R.layout.product_faq_item, parent, false
                )
            )
        )
    }

}
