/*
 * Shows out-of-stock cart products from a nullable ArrayList, each with a name, an optional
 * rating, a price with a currency symbol and a Glide-loaded photo. onBindViewHolder fills the
 * views and attaches three tap listeners. Each listener calls onItemClick with the holder's
 * position and a code for the tapped view, so the caller decides what each tap does. Glide loads
 * with the constructor's Context, while the inflater uses the parent's context. A null item gets
 * no text, image or listeners.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import app.binding.ShapeableBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.produtMallCartData.ListOfProductsItem
import com.telvavia.phone.advice.utils.AdviceUtils

class ProductCartStockOutAdapter(private var context: Context, private var stockOutList: ArrayList<ListOfProductsItem>?, private val onItemClick: (Int, Int) -> Unit) : RecyclerView.Adapter<ProductCartStockOutAdapter.ProductStockOutViewHolder>() {


    override fun getItemCount(): Int {
        return stockOutList?.size ?: 0;
    }

    override fun onBindViewHolder(holder: ProductStockOutViewHolder, position: Int) {

        val item = stockOutList?.get(holder.bindingAdapterPosition)


        if (item != null) {

            holder.mItemBinding.subtitleText.text=item.productName

            // The rating is shown only when it is positive; null or 0.0 hides it with GONE.
            if(item.productRating !=null&& item.productRating!! >0.0){
                // formatAmount receives the rating both as a Double and truncated to an Int, so a
                // rating of 4.6 is passed as 4.6 and 4.
                holder.mItemBinding.captionText.text= AdviceUtils.formatAmount(item.productRating ?: 0.0,item.productRating?.toInt() ?: 0).toString()
                holder.mItemBinding.captionText.visibility=View.VISIBLE
            }else{
                holder.mItemBinding.captionText.visibility=View.GONE
            }


                // Maps the currency code to a symbol: "USD" gives "$", while "INR", null or any
                // other code falls back to "₹".
                val currency =if(item.currency=="INR"){
                    "₹"
                }else if(item.currency=="USD"){
                    "$"
                }else{
                    "₹"
                }

            // A null amountPerUnit is priced as 0.0, so the text becomes the symbol followed by
            // the formatted zero.
            holder.mItemBinding.titleText.text=currency+ AdviceUtils.formatAmount(item.amountPerUnit ?: 0.0,item.amountPerUnit?.toInt() ?: 0)


            // A null or empty image URL shows the placeholder without starting a Glide request.
            if(item.productImage==null ||item.productImage.isEmpty()){
                holder.mItemBinding.photoView.setImageResource(R.drawable.place_holder)
            }else{
                try {
                    // Resizes the image to 120 by 120 pixels; the placeholder and error states use
                    // the same drawable.
                    Glide.with(context)
                        .load(item.productImage)
                        .placeholder(R.drawable.place_holder)
                        .diskCacheStrategy(CacheStrategy.STANDARD)
                        .error(R.drawable.place_holder)
                        .override(120,120)
                        .into(holder.mItemBinding.photoView)
                }catch (e:Exception){
                    // Catching here means a failure while building the request does not stop the
                    // three click listeners below from being attached.
                    SharedHelpers.recordException(e)
                }

            }


            // The second argument tells the caller which view was clicked.
            holder.mItemBinding.rootLayout.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Code 1 means a tap anywhere on the row; nameText sends 2 and badgeImage
                    // sends 3. Each reads the position at tap time.
                    onItemClick.invoke(holder.bindingAdapterPosition, 1)
                }
            }))

            holder.mItemBinding.nameText.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick.invoke(holder.bindingAdapterPosition, 2)
                }
            }))

            holder.mItemBinding.badgeImage.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onItemClick.invoke(holder.bindingAdapterPosition, 3)
                }
            }))

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductStockOutViewHolder {
        // Inflates from the parent's context rather than from the stored context.
        return ProductStockOutViewHolder(ShapeableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent))
    }
    /**
     * One view type per position, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The item id equals the position, so position 2 gives 2L.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ProductStockOutViewHolder(var mItemBinding: ShapeableBinding) : RecyclerView.ViewHolder(mItemBinding.rootLayout)


}
