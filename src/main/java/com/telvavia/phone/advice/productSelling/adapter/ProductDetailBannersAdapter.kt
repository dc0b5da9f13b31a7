/*
 * Shows a product's visual assets as slides. An entry with a video thumbnail link loads that
 * thumbnail and shows a play icon. Any other entry loads its imageName and hides the icon. Glide
 * loads each image at 400x400, with a placeholder and error drawable and the ALL disk cache
 * strategy. An exception thrown while the load is set up goes to CrashReporter, so the bind
 * carries on. A tap is passed through OnSingleClickListener and sent to ProductImageClickInterface
 * as the holder's position.
 */
package com.telvavia.phone.advice.productSelling.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cache.CacheStrategy
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import com.telvavia.phone.advice.productSelling.interfaces.ProductImageClickInterface
import crashreporting.CrashReporter
import app.binding.ProductSlidePageBinding

class ProductDetailBannersAdapter (var visualList: List<VisualAssetsItem>?, var listener: ProductImageClickInterface) :
    RecyclerView.Adapter<ProductDetailBannersAdapter.SlidePageViewHolder>() {

    /**
     * Assigned in onCreateViewHolder from the parent's context.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    inner class SlidePageViewHolder(var mBinding: ProductSlidePageBinding) : RecyclerView.ViewHolder(mBinding.root)

    override fun getItemCount(): Int = visualList?.size ?: 0

    override fun onBindViewHolder(holder: SlidePageViewHolder, position: Int) {
        val item = visualList?.get(position)
        // A null entry skips the image and play-icon setup. The click listener below is still
        // attached to it.
        if (item != null) {
            // Both a null link and an empty link mean the entry is a plain image.
            if (item.videoThumbnailImageLink.isNullOrEmpty()){
                holder.mBinding.ivPlayIcon.visibility = View.GONE
                try {
                    Glide.with(holder.mBinding.ivBanner).load(item.imageName)
                        .placeholder(R.drawable.errorimage).override(400, 400)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .error(R.drawable.errorimage)
                        .into(holder.mBinding.ivBanner)
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }else{
                try {
                    Glide.with(holder.mBinding.ivBanner).load(item.videoThumbnailImageLink)
                        .placeholder(R.drawable.errorimage).override(400, 400)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .error(R.drawable.errorimage)
                        .into(holder.mBinding.ivBanner)
                    // This is set only after the load chain returns. If that chain throws, the
                    // catch skips this line and the icon keeps its previous visibility.
                    holder.mBinding.ivPlayIcon.visibility = View.VISIBLE
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }
        holder.mBinding.layoutBanner.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                listener.itemClick(holder.bindingAdapterPosition)
            }
        }))
    }

    /**
     * The analytics instance is fetched again each time a holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlidePageViewHolder {
        mFirebaseAnalytics =  FirebaseAnalytics.getInstance(parent.context)
        val mBinding = ProductSlidePageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SlidePageViewHolder(mBinding)
    }
}
