/*
 * Shows a list of visual assets as banner images, using Glide with a shared placeholder and error
 * drawable. An asset with a video thumbnail link loads that thumbnail and shows a play icon; any
 * other asset loads its image name and hides the icon. An exception thrown while building an image
 * request is recorded through CrashReporter. A tap on the banner hands the holder's current
 * adapter position to onItemClick.
 */
package com.telvavia.phone.advice.productMall.adapters

import android.annotation.SuppressLint
import cache.CacheStrategy
import app.binding.ProductTopBannerItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.productSelling.apiCalls.productDetails.VisualAssetsItem
import crashlogging.CrashReporter

class ProductDetailTopBannerAdapter(
    private var visualAssets: List<VisualAssetsItem>,
    private val onItemClick: (position: Int) -> Unit

) : RecyclerView.Adapter< ProductDetailTopBannerAdapter.InfiniteRecyclerViewHolder>() {
    /**
     * Assigned in onCreateViewHolder, so reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: InfiniteRecyclerViewHolder, position: Int) {
        visualAssets[position]?.let {

            // A non-empty video thumbnail link is what marks the asset as a video.
            if (!it.videoThumbnailImageLink.isNullOrEmpty()) {
                try {
                    Glide.with(holder.mBinding.bannerImage)
                        .load(it.videoThumbnailImageLink).placeholder(R.drawable.product_thumbnail)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.product_thumbnail)
                        .into(holder.mBinding.bannerImage)
                    // The play icon becomes visible only once the request is built without
                    // throwing.
                    holder.mBinding.playIcon.visibility=View.VISIBLE
                } catch (glideException: Exception) {
                    CrashReporter.getInstance().recordException(glideException)
                }
            } else {
                // The icon is hidden explicitly because a reused holder may still show it from a
                // video asset.
                holder.mBinding.playIcon.visibility=View.GONE

                try {
                    Glide.with(holder.mBinding.bannerImage)
                        .load(it.imageName).placeholder(R.drawable.product_thumbnail)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .centerCrop()
                        .error(R.drawable.product_thumbnail)
                        .into(holder.mBinding.bannerImage)
                }catch (runtimeException: Exception){
                    CrashReporter.getInstance().recordException(runtimeException)
                }
            }

        }
        // The listener is set again on every bind and reads bindingAdapterPosition only when
        // tapped, so the callback gets the holder's position at that moment, which may be -1 if
        // the holder no longer has one.
        holder.mBinding.bannerImage.setOnClickListener {
            onItemClick.invoke(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = visualAssets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfiniteRecyclerViewHolder {
        // A FirebaseAnalytics instance is fetched from the parent's context each time a holder is
        // created, replacing the stored one.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.context)

        val exp_binding = ProductTopBannerItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return InfiniteRecyclerViewHolder(exp_binding)
    }

    companion object {
        /** The banner's click: hands the row's current position to onItemClick. */
        @JvmStatic
        fun invokeItemClick(adapter: ProductDetailTopBannerAdapter, holder: InfiniteRecyclerViewHolder, v: View) =
            adapter.onItemClick.invoke(holder.bindingAdapterPosition)
    }

    inner class InfiniteRecyclerViewHolder(var mBinding: ProductTopBannerItemBinding) : RecyclerView.ViewHolder(mBinding.root)
}
