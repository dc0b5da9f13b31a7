/*
 * Shows banner images from a list of DataItem entries, one image per row. Each holder's inflated
 * root is itself a ShapeableImageView, wrapped in an ImagePairBinding. Binding loads bannerUrl
 * through Glide and falls back to the drawer_hamburger drawable when the URL is null or empty,
 * while the image loads, and when the load fails. The list is fixed when the adapter is built.
 */
package com.telvavia.phone.advice.astrologerlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePairBinding
import app.datetime.MiscUtils
import cache.CacheStrategy
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.filterBanner.model.DataItem

class FilterCategoryBannerAdapter(private var originalList: List<DataItem>) :
    RecyclerView.Adapter<FilterCategoryBannerAdapter.InfiniteRecyclerViewHolder>() {

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun getItemCount(): Int {
        return originalList.size
    }

    override fun onBindViewHolder(viewHolder: InfiniteRecyclerViewHolder, position: Int) {

        val promotionDataModel: DataItem = originalList[position]
        // Visibility is reset on every bind so a recycled holder shows its image.
        viewHolder.mBinding.pairImage.visibility = View.VISIBLE

        // A null or empty URL skips Glide and sets the fallback drawable directly.
        if (promotionDataModel.bannerUrl.isNullOrEmpty()) {

            viewHolder.mBinding.pairImage.setImageResource(R.drawable.drawer_hamburger)
        } else {
            try {
                // The request is tied to the image view, and override(400, 400) makes Glide decode
                // at 400 by 400 pixels instead of the view's measured size.
                Glide.with(viewHolder.mBinding.pairImage)
                    .load(promotionDataModel.bannerUrl)
                    .placeholder(R.drawable.drawer_hamburger)
                    .override(400, 400)
                    .diskCacheStrategy(CacheStrategy.DEFAULT)
                    .error(R.drawable.drawer_hamburger)
                    .into(viewHolder.mBinding.pairImage)

            } catch (e: Exception) {
                // Load exceptions are passed to SharedHelpers.recordException and swallowed, so one bad banner does not
                // stop binding.
                SharedHelpers.recordException(e)
            }

        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): InfiniteRecyclerViewHolder {
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(viewGroup.context)
        // A null inflation result becomes a NullPointerException naming rootView, and a root that
        // is not a ShapeableImageView fails at the cast below.
        val view = MiscUtils.inflateLayout(
            viewGroup, R.layout.item_filter_category, viewGroup,
            false
        ) ?: throw NullPointerException("rootView")
        // The inflated root is itself the banner image
        val imageView = view as ShapeableImageView
        // The same view fills both binding slots, so rootView and pairImage are one image view.
        val binding = ImagePairBinding(imageView, imageView)
        return InfiniteRecyclerViewHolder(binding)
    }

    inner class InfiniteRecyclerViewHolder(var mBinding: ImagePairBinding) :
        RecyclerView.ViewHolder(mBinding.rootView)


}
