/*
 * Lists a product's features as key and value text rows from a nullable list, with no click
 * handling. Each bind copies keyName and keyValue into two text views; a null list produces no
 * rows.
 */
package com.telvavia.phone.advice.productMall.adapters

import app.binding.ProductDetailItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.productMall.apiCalls.mallProductDetail.LstProductFeaturesItem

class ProductDetailAdapter(private val mContext: Context, private val listProductFeature: List<LstProductFeaturesItem>?) : RecyclerView.Adapter<ProductDetailAdapter.ProductDetailViewHolder>() {

    override fun getItemCount(): Int {
        return listProductFeature?.size?: 0
    }

    override fun onBindViewHolder(holder: ProductDetailViewHolder, position: Int) {

        // A null entry leaves the row's texts as an earlier bind set them.
        val item = listProductFeature?.get(holder.bindingAdapterPosition)

        if (item != null) {

            holder.mBinding.keyNameText.text =item.keyName
            holder.mBinding.keyValueText.text =item.keyValue

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductDetailViewHolder {
        // Inflates product_detail_item with the stored mContext without attaching it to the
        // parent, then wraps it in the binding.
        val binding = ProductDetailItemBinding.bind(
            LayoutInflater.from(mContext).inflate(R.layout.product_detail_item, parent, false))
        return ProductDetailViewHolder(binding)
    }
    /**
     * Each position gets its own view type, so a holder is only reused at its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The item id equals the position, so position 5 gives 5L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ProductDetailViewHolder(var mBinding: ProductDetailItemBinding) : RecyclerView.ViewHolder(mBinding.rootLayout)
}
