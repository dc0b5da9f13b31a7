/*
 * Feeds a RecyclerView with banner rows, each showing one image, built from a nullable list of
 * YogiiMallBannersItem. onCreateViewHolder inflates the row and builds its binding by hand.
 * onBindViewHolder then fills the image from the item's imageUrl through Glide, or falls back to
 * the loader drawable. A tap on the image reports the row's adapter position to the onItemClick
 * callback given to the constructor.
 */
package com.telvavia.phone.advice.productMall.adapters

import cache.CacheStrategy
import binding.ProductTopBannerItemBinding
import app.datetime.MiscUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.instabug.bug.SharedHelpers
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.productMall.apiCalls.productMall.YogiiMallBannersItem

class ProductTopBannerAdapter(
    private var yogiMallBanners: List<YogiiMallBannersItem>?,
    private val onItemClick: (adapterPosition : Int) -> Unit,
) : RecyclerView.Adapter<ProductTopBannerAdapter.InfiniteRecyclerViewHolder>() {
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    override fun getItemCount(): Int {
        // A null list yields zero rows, the same as an empty one.
        return yogiMallBanners?.size ?: 0
    }

    override fun onBindViewHolder(holder: InfiniteRecyclerViewHolder, position: Int) {
        val bannerData = yogiMallBanners?.get(position)

        if (bannerData != null)
        {
            // A blank URL here, and a null item below, both set the loader drawable; because
            // holders are recycled, this also replaces any image left over from the banner bound
            // before.
            if (bannerData.imageUrl.isNullOrEmpty()){
                holder.mBinding.image.setImageResource(R.drawable.loader_drawable)
            }
            else{
                try {
                    // Loads at most 400x400 px, and shows the loader while loading and on error.
                    // Exceptions raised while building the request go to SharedHelpers.recordException instead of failing
                    // the bind.
                    Glide.with(holder.mBinding.image)
                        .load(bannerData.imageUrl)
                        .placeholder(R.drawable.loader_drawable)
                        .override(400, 400)
                        .diskCacheStrategy(CacheStrategy.ALL)
                        .error(R.drawable.loader_drawable)
                        .into(holder.mBinding.image)
                }catch (E : Exception)
                {
                    SharedHelpers.recordException(E)
                }

            }
        }else{
                holder.mBinding.image.setImageResource(R.drawable.loader_drawable)
        }

            // The listener is set again on each bind and reads bindingAdapterPosition at tap time
            // rather than capturing the position argument, so it follows rows that moved after
            // binding.
            holder.mBinding.image.setOnClickListener {
                onItemClick(holder.bindingAdapterPosition)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfiniteRecyclerViewHolder {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.context)

        val view = MiscUtils.inflateLayout(parent, R.layout.product_top_banner_item, parent, false)
        // If the inflated layout has no R.id.image child, holder creation fails with a
        // NullPointerException naming the missing resource id.
        val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val binding = ProductTopBannerItemBinding(view as ConstraintLayout, image)
        return InfiniteRecyclerViewHolder(binding)
    }

    companion object {
        /** The banner's click: hands the row's current position to onItemClick. */
        @JvmStatic
        fun dispatchItemClick(adapter: ProductTopBannerAdapter, holder: InfiniteRecyclerViewHolder, v: View) =
            adapter.onItemClick(holder.bindingAdapterPosition)
    }

    /**
     * Being inner, each holder keeps a reference to its adapter; mBinding is the view binding the
     * bind step writes into.
     */
    inner class InfiniteRecyclerViewHolder(var mBinding: ProductTopBannerItemBinding) :
        RecyclerView.ViewHolder(mBinding.root)


}
